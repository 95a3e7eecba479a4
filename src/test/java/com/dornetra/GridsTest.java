/*
 * Robolectric tests of the image grids against the local server that BackendTest starts and points
 * MainActivity.urlq at. Each test opens a screen, waits on the main looper with idleUntil, then
 * checks the cells, the progress bar and the intent a tap starts. TopList is opened with a feed
 * URL in the toplist extra, AllSubImages with a cat_id. A feed that fails or can't be read must
 * leave the grid without an adapter. The last test calls the tint helpers of
 * HeaderFooterGridViewAdapter directly.
 */
package com.dornetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldeto.HeaderFooterGridViewAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GridsTest extends BackendTest {

	/**
	 * Takes the screen through create, start, resume and layout with one string extra and a fixed
	 * abtitle, so the action bar has a title.
	 */
	private <T extends android.app.Activity> T open(Class<T> screen, String key, String value) {
		Intent intent = new Intent().putExtra(key, value).putExtra("abtitle", "Grid");
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void topListFillsGridInFeedOrderAndOpensImages() throws Exception {
		TopList activity = open(TopList.class, "toplist", MainActivity.urlq + "/webservices/top100likes.php");
		GridView grid = activity.findViewById(R.id.grid);
		// Waits until the reply has been parsed into an adapter and the grid has laid out at least
		// one cell.
		idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
		assertEquals(12, grid.getAdapter().getCount());
		View cell = grid.getChildAt(1);
		// Cell 1 shows the id of the second feed entry, 11, which also appears second in imgid
		// below.
		assertEquals("11", ((TextView) cell.findViewById(R.id.text)).getText().toString());
		// TopList cells show the star; in AllSubImages it is GONE.
		assertEquals(View.VISIBLE, cell.findViewById(R.id.star).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.pbmain).getVisibility());
		assertEquals(View.VISIBLE, grid.getVisibility());
		// Picasso loads the picture off the main thread, so its drawable appears only after more
		// looper idling.
		idleUntil(() -> ((ImageView) cell.findViewById(R.id.imageView1)).getDrawable() != null);

		// The tap must hand AllImages the whole feed: every path in matter, the ids in imgid in
		// feed order, and the tapped position as pos.
		grid.performItemClick(cell, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AllImages.class.getName(), started.getComponent().getClassName());
		assertEquals(MainActivity.urlq + "/img/11.png", started.getStringArrayListExtra("matter").get(1));
		assertEquals(Arrays.asList("7", "11", "2"), started.getStringArrayListExtra("imgid").subList(0, 3));
		assertEquals(1, started.getIntExtra("pos", -1));
	}

	@Test
	public void allSubImagesShowsItsSubcategoryAndReloadsOnResume() throws Exception {
		ActivityController<AllSubImages> controller = Robolectric.buildActivity(AllSubImages.class,
				new Intent().putExtra("cat_id", "2").putExtra("abtitle", "Animals")).setup();
		GridView grid = controller.get().findViewById(R.id.grid);
		idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals("5", ((TextView) grid.getChildAt(0).findViewById(R.id.text)).getText().toString());
		assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.star).getVisibility());

		Object first = grid.getAdapter();
		// Pausing and resuming starts the load again: the progress bar shows once more and a new
		// adapter replaces the first, compared by identity.
		controller.pause().resume();
		assertEquals(View.VISIBLE, controller.get().findViewById(R.id.pbmain).getVisibility());
		idleUntil(() -> grid.getAdapter() != first);
		assertEquals(4, grid.getAdapter().getCount());
	}

	@Test
	public void failedOrMalformedFeedLeavesProgressBarUp() throws Exception {
		// A feed that the server doesn't know, then one without the "img_id" key that TopList reads.
		for (String feed : new String[] { "/webservices/nothing.php", "/webservices/getimgsubcat.php?subcat_id=1" }) {
			// Neither feed changes the screen, so the wait is on BackendTest's count of finished
			// Volley requests rising past this snapshot.
			int before = finished;
			TopList activity = open(TopList.class, "toplist", MainActivity.urlq + feed);
			idleUntil(() -> finished > before);
			// After a failure the progress bar stays up and the grid stays invisible with no
			// adapter.
			assertEquals(View.VISIBLE, activity.findViewById(R.id.pbmain).getVisibility());
			assertEquals(View.INVISIBLE, activity.findViewById(R.id.grid).getVisibility());
			assertEquals(null, ((GridView) activity.findViewById(R.id.grid)).getAdapter());
		}
	}

	@Test
	public void tintIsDrawnFromOneToLenOfTheTable() {
		// Sized 17 so that any index up to 16 fits; only 1 to 15 are expected.
		boolean[] seen = new boolean[17];
		for (int i = 0; i < 2000; i++) {
			// Both bounds are inclusive: 2000 draws must reach 1 and 15 and nothing outside them.
			int index = HeaderFooterGridViewAdapter.randomWithRange(1, 15);
			assertTrue(index >= 1 && index <= 15);
			seen[index] = true;
		}
		assertTrue(seen[1] && seen[15]);
		// randcolor(15) must give #CC followed by six lowercase hex digits.
		assertTrue(HeaderFooterGridViewAdapter.randcolor(15).matches("#CC[0-9a-f]{6}"));
	}
}
