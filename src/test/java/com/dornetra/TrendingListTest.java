/*
 * Checks the trending menu without a server, comparing only intents. Its four rows are drawn by
 * LazyAdapter with the expected colour and title. Each tap must open TopList on its own feed URL
 * under MainActivity.urlq, and the back control must finish the screen.
 */
package com.dornetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrendingListTest {

	@Test
	public void eachRowOpensItsFeed() {
		TrendingList activity = Robolectric.setupActivity(TrendingList.class);
		ListView list = activity.findViewById(R.id.listView1);
		// Each row's expected title, feed name and icon colour, in list order.
		String[][] rows = { { "Latest Updates", "latest100", "#ff6666" }, { "Most Liked", "top100likes", "#52b3d9" },
				{ "Most Shared", "top100shares", "#2ecc71" }, { "Top 100", "best100", "#6c7a89" } };
		assertEquals(4, list.getChildCount());
		for (int i = 0; i < 4; i++) {
			TextView icon = list.getChildAt(i).findViewById(R.id.icon);
			// The icon token must differ from {fa-globe}.
			assertNotEquals("{fa-globe}", icon.getText().toString());
			// The colour is compared after the same Color.parseColor that LazyAdapter applies.
			assertEquals(Color.parseColor(rows[i][2]), icon.getCurrentTextColor());
			assertEquals(rows[i][0], ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());

			// The row id is taken from the list, so the click carries what a real tap would send.
			list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(TopList.class.getName(), started.getComponent().getClassName());
			// The feed URL is the base URL, then /webservices/, the feed name and .php.
			assertEquals(MainActivity.urlq + "/webservices/" + rows[i][1] + ".php", started.getStringExtra("toplist"));
			assertEquals(rows[i][0], started.getStringExtra("abtitle"));
		}
		activity.getActionBar().getCustomView().findViewById(R.id.goback).performClick();
		assertTrue(activity.isFinishing());
	}
}
