package com.dornetra;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows the "matter" images one at a time, starting at "pos"; a swipe moves to the others and a
 * tap on the shown one opens it in FullScreen. The title is the shown image's id from "imgid".
 */
public class AllImages extends Activity {

	private ArrayList<String> img;
	private ArrayList<String> imgid;
	TextView mTitleTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allimages);
		// "matter" and "imgid" must line up by index. The selection listener reads imgid at the
		// gallery position, so a shorter "imgid" throws on selection.
		img = getIntent().getStringArrayListExtra("matter");
		imgid = getIntent().getStringArrayListExtra("imgid");
		// Must run before the gallery is set up: onItemSelected writes mTitleTextView, which is
		// only assigned in actionbar().
		actionbar();
		Gallery gallery = (Gallery) findViewById(R.id.gallery);
		// Resource 0 is never inflated, because getView is overridden and builds its own view.
		gallery.setAdapter(new ArrayAdapter<String>(this, 0, img) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Each item fills the gallery, so one image shows at a time.
				ImageView image = new ImageView(AllImages.this);
				image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
						Gallery.LayoutParams.MATCH_PARENT));
				// Picasso loads asynchronously, so the image appears after this returns.
				// convertView is ignored, so every item gets a new ImageView.
				Picasso.with(AllImages.this).load(getItem(position)).into(image);
				return image;
			}
		});
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				mTitleTextView.setText(imgid.get(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(AllImages.this, FullScreen.class);
				// Passes the URL of the tapped image, not its id.
				i.putExtra("fullimage", img.get(position));
				startActivity(i);
			}
		});
		// Runs last so the listeners are already attached. The title is set by onItemSelected once
		// the gallery reports the selection, not by this call.
		gallery.setSelection(getIntent().getIntExtra("pos", 0));
	}

	/**
	 * Custom action bar with the image id as title, a back control and a disclaimer control.
	 */
	public void actionbar() {
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);

		View mCustomView = LayoutInflater.from(this).inflate(R.layout.actiondisclaim, null);
		mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		mCustomView.findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mCustomView.findViewById(R.id.disc).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(AllImages.this, Disclaimer.class));
			}
		});
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}
}
