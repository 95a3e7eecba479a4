package com.dornetra;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Launcher: lists the subcategories. Tapping one opens AllSubImages with its id and name.
 */
public class MainActivity extends Activity {

	/**
	 * The backend's base URL. The system property dornetra.urlq points it at another server.
	 */
	public static String urlq = System.getProperty("dornetra.urlq",
			"http://www.app-backend.example/memesapp");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trends);
		actionbar();
		// The names and ids arrays must be the same length and paired by index; a click reads both
		// at one position.
		final String[] names = getResources().getStringArray(R.array.subcat_names);
		final String[] ids = getResources().getStringArray(R.array.subcat_ids);
		ListView mListView = (ListView) findViewById(R.id.listView1);
		mListView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, names));
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i = new Intent(MainActivity.this, AllSubImages.class);
				// The id goes as a String extra under "cat_id" and the name as "abtitle", which
				// AllSubImages receives.
				i.putExtra("cat_id", ids[position]);
				i.putExtra("abtitle", names[position]);
				startActivity(i);
			}
		});
	}

	/**
	 * Custom action bar with a fixed title, a back control and a trend control that opens the
	 * trending menu.
	 */
	public void actionbar() {
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);

		// With a null parent, the layout_* attributes on the layout's root are dropped.
		View mCustomView = LayoutInflater.from(this).inflate(R.layout.actiontrend, null);
		((TextView) mCustomView.findViewById(R.id.title_text)).setText("Dornetra");
		mCustomView.findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mCustomView.findViewById(R.id.trendlv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, TrendingList.class));
			}
		});
		mActionBar.setCustomView(mCustomView);
		// Home and title were turned off above, so only this custom view shows in the bar.
		mActionBar.setDisplayShowCustomEnabled(true);
	}
}
