/*
 * Shows a fixed four-row menu of ranked image lists. Each row is built from matching entries of
 * the icon, title and colour arrays and shown through LazyAdapter. Tapping a row opens TopList,
 * passing a full endpoint URL under MainActivity.urlq and the row's title for the action bar.
 */
package com.dornetra;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meldeto.LazyAdapter;

import java.util.ArrayList;

public class TrendingList extends Activity {

	private ListView mListView;

	private LazyAdapter adapter;

	private ArrayList<RowItem> rowItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trends);
		actionbar();
		mListView = (ListView) findViewById(R.id.listView1);
		rowItems = new ArrayList<RowItem>();
		// The three arrays are index-aligned and the loop runs to titles.length, so adding a title
		// without an icon and a colour throws ArrayIndexOutOfBoundsException.
		String[] titles = { "Latest Updates", "Most Liked",
				"Most Shared", "Top 100" };
		String[] colors = { "#ff6666", "#52b3d9",
				"#2ecc71", "#6c7a89" };
		String[] icons = { "{fa-globe}", "{fa-thumbs-o-up}",
				"{fa-share-square-o}", "{fa-smile-o}" };

		for (int i = 0; i < titles.length; i++) {
			RowItem item = new RowItem(icons[i], titles[i], colors[i]);
			rowItems.add(item);
		}
		adapter = new LazyAdapter(getApplicationContext(), R.layout.list_row,
				rowItems);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Rows map to endpoints in array order: 0 is latest100, 1 is top100likes and 2 is
				// top100shares, each with the same title as the row.
				if (position == 0) {
					Intent i = new Intent(TrendingList.this, TopList.class);
					i.putExtra("toplist", MainActivity.urlq + "/webservices/latest100.php");
					i.putExtra("abtitle", "Latest Updates");
					startActivity(i);
				} else if (position == 1) {
					Intent i = new Intent(TrendingList.this, TopList.class);
					i.putExtra("toplist", MainActivity.urlq + "/webservices/top100likes.php");
					i.putExtra("abtitle", "Most Liked");
					startActivity(i);
				} else if (position == 2) {
					Intent i = new Intent(TrendingList.this, TopList.class);
					i.putExtra("toplist", MainActivity.urlq + "/webservices/top100shares.php");
					i.putExtra("abtitle", "Most Shared");
					startActivity(i);
				} else if (id == 3) {
					Intent i = new Intent(TrendingList.this, TopList.class);
					i.putExtra("toplist", MainActivity.urlq + "/webservices/best100.php");
					i.putExtra("abtitle", "Top 100");
					startActivity(i);
				}
			}
		});
	}

	/**
	 * Uses the actiontrend layout with the fixed title "Dornetra"; back finishes this activity,
	 * and the trendlv control's click handler has an empty body, so tapping it does nothing.
	 */
	public void actionbar() {
		ActionBar mActionBar = getActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);

		LayoutInflater mInflater = LayoutInflater.from(this);

		View mCustomView = mInflater.inflate(R.layout.actiontrend, null);
		TextView mTitleTextView = (TextView) mCustomView
				.findViewById(R.id.title_text);
		mTitleTextView.setText("Dornetra");

		LinearLayout back = (LinearLayout) mCustomView
				.findViewById(R.id.goback);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		LinearLayout trend = (LinearLayout) mCustomView
				.findViewById(R.id.trendlv);
		trend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}

}
