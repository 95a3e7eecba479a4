/*
 * Shows one image full screen with zoom. onCreate first installs the custom action bar, then loads
 * the URL from the "fullimage" extra into fullimg with Picasso. It then wraps the same ImageView
 * in a PhotoViewAttacher, so pinch and double-tap zoom apply to whatever image Picasso places in
 * it. The back control closes the screen and the disclaimer control opens Disclaimer.
 */
package com.dornetra;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FullScreen extends Activity {

	ImageView fullimg;
	PhotoViewAttacher mAttacher;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_full_screen);
		actionbar();
		fullimg=(ImageView) findViewById(R.id.fullimg);
		
		Picasso
	       .with(this)
	       .load(getIntent().getStringExtra("fullimage"))
	       .into(fullimg);
		 mAttacher = new PhotoViewAttacher(fullimg);
	}
	
	/**
	 * Custom action bar with a fixed "Dornetra" title, a back control that finishes the activity,
	 * and a disclaimer control.
	 */
	public void actionbar(){
		    ActionBar mActionBar = getActionBar();
		    mActionBar.setDisplayShowHomeEnabled(false);
		    mActionBar.setDisplayShowTitleEnabled(false);

		    LayoutInflater mInflater = LayoutInflater.from(this);

		    View mCustomView = mInflater.inflate(R.layout.actiondisclaim, null);
		    TextView mTitleTextView = (TextView) mCustomView.findViewById(R.id.title_text);
		    mTitleTextView.setText("Dornetra");
		    
		    LinearLayout back = (LinearLayout) mCustomView.findViewById(R.id.goback);
		    back.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
					
				}
			});
		    
		    LinearLayout disc = (LinearLayout) mCustomView.findViewById(R.id.disc);
		    disc.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent i = new Intent(FullScreen.this, Disclaimer.class);
					startActivity(i);
				}
			});
		    mActionBar.setCustomView(mCustomView);
		    mActionBar.setDisplayShowCustomEnabled(true);
		}

}
