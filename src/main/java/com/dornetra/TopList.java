/*
 * Shows a ranked image list in a grid, fetched once from the full URL passed in the "toplist"
 * extra. onCreate stores that URL and calls loadPage, whose Volley success listener parses
 * response.items into the index-aligned img, imgid and mEntries lists and installs a
 * HeaderFooterGridViewAdapter. The grid's click listener then hands the whole img and imgid lists,
 * with the tapped index, to AllImages. TrendingList launches this screen with one of its endpoints
 * and a matching title.
 */
package com.dornetra;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldeto.HeaderFooterGridViewAdapter;
import com.meldeto.PicasaEntry;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopList extends Activity {

	private ArrayList<String> img;
	private ArrayList<String> imgid;
	private ArrayList<String> catid;
	private String position;
	private boolean mHasData = false;
	private boolean mInError = false;
	ProgressBar pbmain;
	private HeaderFooterGridViewAdapter mAdapter;
	private GridView mLvPicasa;

	private ArrayList<PicasaEntry> mEntries;
	RequestQueue queue;
	/**
	 * Full request URL, taken unchanged from the intent; no base is prepended here.
	 */
	public String finalurl="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridfortabstrip);
		pbmain = (ProgressBar) findViewById(R.id.pbmain);
		mLvPicasa=(GridView) findViewById(R.id.grid);
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	      StrictMode.setThreadPolicy(policy);
	     // Must be set before the loadPage call at the end of onCreate, which sends this value
	     // as-is.
	     finalurl=getIntent().getStringExtra("toplist");
	    actionbar(getIntent().getStringExtra("abtitle"));
	    // Items exist only after a response has set the adapter, so img and imgid are filled
	    // whenever this runs; AllImages gets every image plus the start index.
	    mLvPicasa.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(TopList.this, AllImages.class);
				System.out.println("diskool"+imgid.toString());
				i.putStringArrayListExtra("matter", img);
				i.putStringArrayListExtra("imgid", imgid);
				i.putExtra("pos", position);
				startActivity(i);
			}
		});
	    // Called from onCreate, so the list is fetched once per activity instance and not again on
	    // resume.
	    loadPage();
	}
	private void loadPage(){
		// Hides the grid behind the progress bar; only the success listener shows it again.
		pbmain.setVisibility(View.VISIBLE);
		mLvPicasa.setVisibility(View.INVISIBLE);
		System.out.println("load page started");
		queue = MyVolley.getRequestQueue();
		
		System.out.println(finalurl);
		JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.GET,
			    finalurl,
			    null,
			    createMyReqSuccessListener(),
			    createMyReqErrorListener());
		queue.add(myReq);
	}
	/**
	 * Expects {"response":{"items":[{"path":..,"img_id":..},..]}}. A missing key throws
	 * JSONException, which is only printed, and leaves the partly filled lists with the grid
	 * hidden.
	 */
	private Response.Listener<JSONObject> createMyReqSuccessListener() {
	    return new Response.Listener<JSONObject>() {
	        @Override
	        public void onResponse(JSONObject response) {
	        try {
	        img=new ArrayList<String>();
			imgid=new ArrayList<String>();
			mEntries = new ArrayList<PicasaEntry>();
			
			JSONObject feed = response.getJSONObject("response");
			System.out.println("feed--"+feed.toString());
			JSONArray entries = feed.getJSONArray("items");
			
			for (int i = 0; i < entries.length(); i++) {
				JSONObject entry = entries.getJSONObject(i);
				String path=entry.getString("path");
				System.out.println("path---"+path);
				String surl=MainActivity.urlq+"/"+path;
				img.add(surl.trim());
				// This endpoint's id key is img_id; getInt followed by String.valueOf normalizes
				// it, so a JSON number 7 becomes "7".
				imgid.add(String.valueOf(entry.getInt("img_id")));
				System.out.println("surl---"+surl);
				// An empty star value is not equal to "0", so the adapter shows the star badge on
				// every tile here.
				mEntries.add(new PicasaEntry("",entry.getString("img_id"), surl,""));
			}
			
			// The spinner is hidden and the grid shown only once the new adapter is set.
			if(TopList.this!=null){
				mAdapter = new HeaderFooterGridViewAdapter(TopList.this, mEntries);
				mLvPicasa.setAdapter(mAdapter);
				pbmain.setVisibility(View.INVISIBLE);
				mLvPicasa.setVisibility(View.VISIBLE);
			}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	        }
	    };
	}
	
	/**
	 * On a network error nothing runs, so the spinner keeps showing and the grid stays hidden.
	 */
	private Response.ErrorListener createMyReqErrorListener() {
	    return new Response.ErrorListener() {
	        @Override
	        public void onErrorResponse(VolleyError error) {
	        }
	    };
	}

	/**
	 * Installs the actiondisclaim custom view with the given title; back finishes this activity
	 * and disc opens Disclaimer.
	 */
	public void actionbar(String title) {
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);

		LayoutInflater mInflater = LayoutInflater.from(this);

		View mCustomView = mInflater.inflate(R.layout.actiondisclaim, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		mTitleTextView.setText(title);

		LinearLayout back = (LinearLayout) mCustomView
				.findViewById(R.id.goback);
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
				Intent i = new Intent(TopList.this, Disclaimer.class);
				startActivity(i);
			}
		});
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}
}
