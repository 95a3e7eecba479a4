/*
 * Checks the home screen with no server. It covers the fixed action bar title, the three
 * subcategory rows from resources, the extras a row tap sends to AllSubImages, and the trend and
 * back controls.
 */
package com.dornetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listsSubcategoriesAndOpensThem() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		View bar = activity.getActionBar().getCustomView();
		assertEquals("Dornetra", ((TextView) bar.findViewById(R.id.title_text)).getText().toString());
		ListView list = activity.findViewById(R.id.listView1);
		assertEquals(3, list.getCount());
		assertEquals("Animals", list.getItemAtPosition(1));

		// A null view is enough, since the click listener reads only the position.
		list.performItemClick(null, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AllSubImages.class.getName(), started.getComponent().getClassName());
		// The id and name come from the two resource arrays at the same index, 1.
		assertEquals("2", started.getStringExtra("cat_id"));
		assertEquals("Animals", started.getStringExtra("abtitle"));

		bar.findViewById(R.id.trendlv).performClick();
		assertEquals(TrendingList.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		bar.findViewById(R.id.goback).performClick();
		assertTrue(activity.isFinishing());
	}
}
