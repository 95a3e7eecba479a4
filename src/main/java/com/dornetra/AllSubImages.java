/*
 * Shows the images of one subcategory in a grid. onResume calls loadPage, which queues a Volley
 * GET to getimgsubcat.php for the cat_id extra. The success listener parses response.items into
 * three index-aligned lists and attaches a HeaderFooterGridViewAdapter built from mEntries. The
 * grid's click listener later reads img and imgid and hands them, with the tapped position, to
 * AllImages. Because the request is sent on every resume, each return to the screen replaces the
 * lists and the adapter with ones built from a fresh response.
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

public class AllSubImages extends Activity {
	
	private HeaderFooterGridViewAdapter mAdapter;
	private GridView mLvPicasa;

	/**
	 * Rebuilt on each successful response with one PicasaEntry per item, in the same order as img
	 * and imgid, so grid position n matches index n in both lists.
	 */
	private ArrayList<PicasaEntry> mEntries;
	
	/**
	 * Full image URLs, index-aligned with imgid; passed whole to AllImages as the "matter" extra.
	 */
	private ArrayList<String> img;
	private ArrayList<String> catid;
	private ArrayList<String> imgid;
	private String position;
	private boolean mHasData = false;
	private boolean mInError = false;
	ProgressBar pbmain;
	RequestQueue queue;
	/**
	 * Subcategory id from the launching intent, appended to the request URL without encoding.
	 */
	String cat_id="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridfortabstrip);
		pbmain = (ProgressBar) findViewById(R.id.pbmain);
		mLvPicasa=(GridView) findViewById(R.id.grid);
		// Read here so that loadPage, which first runs from onResume, has it when building the
		// URL.
		cat_id=getIntent().getStringExtra("cat_id");
		// Installs a thread policy that permits everything, so StrictMode flags nothing done on
		// this thread.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	      StrictMode.setThreadPolicy(policy);
	    actionbar(getIntent().getStringExtra("abtitle"));
	    // Sends the whole URL and id lists plus the tapped index rather than one URL, so AllImages
	    // gets every image of the subcategory and a start position; grid items exist only after a
	    // response has set the adapter, by which time both lists are filled.
	    mLvPicasa.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(AllSubImages.this, AllImages.class);
				System.out.println("diskool"+imgid.toString());
				i.putStringArrayListExtra("matter", img);
				i.putStringArrayListExtra("imgid", imgid);
				i.putExtra("pos", position);
				startActivity(i);
			}
		});
	}

	/**
	 * Hides the grid behind the progress bar before queueing the request; only the success
	 * listener makes the grid visible again.
	 */
	private void loadPage(){
		pbmain.setVisibility(View.VISIBLE);
		mLvPicasa.setVisibility(View.INVISIBLE);
		System.out.println("load page started");
		queue = MyVolley.getRequestQueue();
		String finalurl=MainActivity.urlq+"/webservices/getimgsubcat.php?subcat_id="+cat_id;
		// Deletes every "%20" sequence from the whole URL, for example a cat_id of "4%20" yields
		// "subcat_id=4".
		finalurl=finalurl.replace("%20", "");
		System.out.println(finalurl);
		JsonObjectRequest myReq = new JsonObjectRequest(Request.Method.GET,
			    finalurl,
			    null,
			    createMyReqSuccessListener(),
			    createMyReqErrorListener());
		queue.add(myReq);
	}
	/**
	 * Expects {"response":{"items":[{"path":..,"imgid":..},..]}}. A missing key throws
	 * JSONException, which is only printed; the lists have already been replaced by then, so they
	 * keep the items parsed so far and the grid stays hidden.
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
				// A star value of "0" makes the adapter hide the star badge, so no tile on this
				// screen shows it.
				String star="0";
				img.add(surl.trim());
				// getInt normalizes the id, so a JSON number 42 is stored as "42"; the tile title
				// below reads the same key with getString.
				imgid.add(String.valueOf(entry.getInt("imgid")));
				System.out.println("surl---"+surl);
				mEntries.add(new PicasaEntry("",entry.getString("imgid"), surl,star));
			}
			// The spinner is hidden and the grid shown only after the new adapter is in place.
			if(AllSubImages.this!=null){
				mAdapter = new HeaderFooterGridViewAdapter(AllSubImages.this, mEntries);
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
	 * On a network error nothing runs, so the progress bar stays visible and the grid stays
	 * hidden.
	 */
	private Response.ErrorListener createMyReqErrorListener() {
	    return new Response.ErrorListener() {
	        @Override
	        public void onErrorResponse(VolleyError error) {
	        }
	    };
	}

	/**
	 * Replaces the default title and home icon with the actiondisclaim custom view; its back
	 * control finishes this activity and its disc control opens Disclaimer.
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

		LinearLayout disc = (LinearLayout) mCustomView
				.findViewById(R.id.disc);
		disc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(AllSubImages.this, Disclaimer.class);
				startActivity(i);
			}
		});
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}

	@Override
	public void onResume() {
	    super.onResume();
	    // Loading here rather than in onCreate requests the list again each time the activity
	    // returns to the foreground.
	    loadPage();
	}
}
