/*
 * Robolectric tests of the image screens against the local server. They check that AllImages opens
 * at pos with the matching title and that a tap opens FullScreen. They also cover FullScreen's
 * loading and back control, and the disclaimer control on TopList's action bar. Image URLs are
 * built on MainActivity.urlq, which BackendTest has pointed at its server.
 */
package com.dornetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImagesTest extends BackendTest {

	@Test
	public void allImagesOpensAtPosAndTapOpensFullScreen() throws Exception {
		ArrayList<String> urls = new ArrayList<>();
		for (String id : new String[] { "4", "9", "12" }) urls.add(MainActivity.urlq + "/img/" + id + ".png");
		// Three URLs with matching ids and pos 1, so the gallery must open on the middle image.
		Intent intent = new Intent().putStringArrayListExtra("matter", urls)
				.putStringArrayListExtra("imgid", new ArrayList<>(Arrays.asList("4", "9", "12"))).putExtra("pos", 1);
		AllImages activity = Robolectric.buildActivity(AllImages.class, intent).setup().get();
		Gallery gallery = activity.findViewById(R.id.gallery);
		TextView title = activity.getActionBar().getCustomView().findViewById(R.id.title_text);
		// The title is set in onItemSelected, which the gallery fires only after layout, so it is
		// awaited rather than read at once.
		idleUntil(() -> "9".equals(title.getText().toString()));
		assertEquals(1, gallery.getSelectedItemPosition());
		// Each gallery item is the bare ImageView that the adapter's getView makes.
		ImageView shown = (ImageView) gallery.getSelectedView();
		idleUntil(() -> shown.getDrawable() != null);

		// Tapping the selected item must pass only that item's URL to FullScreen.
		gallery.performItemClick(shown, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(FullScreen.class.getName(), started.getComponent().getClassName());
		assertEquals(urls.get(1), started.getStringExtra("fullimage"));
	}

	@Test
	public void fullScreenZoomsItsImageAndBackFinishes() throws Exception {
		Intent intent = new Intent().putExtra("fullimage", MainActivity.urlq + "/img/7.png");
		FullScreen activity = Robolectric.buildActivity(FullScreen.class, intent).setup().get();
		ImageView fullimg = activity.findViewById(R.id.fullimg);
		idleUntil(() -> fullimg.getDrawable() != null);
		// Zooming is checked only through the MATRIX scale type.
		assertEquals(ImageView.ScaleType.MATRIX, fullimg.getScaleType());
		activity.getActionBar().getCustomView().findViewById(R.id.goback).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void discOpensDisclaimer() {
		// The bare base URL is enough here, since only the action bar is used.
		TopList list = Robolectric.buildActivity(TopList.class, new Intent().putExtra("toplist", MainActivity.urlq))
				.setup().get();
		list.getActionBar().getCustomView().findViewById(R.id.disc).performClick();
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(Disclaimer.class.getName(), started.getComponent().getClassName());
		// The started intent is replayed to build the disclaimer screen itself.
		Disclaimer disclaimer = Robolectric.buildActivity(Disclaimer.class, started).setup().get();
		TextView text = disclaimer.findViewById(R.id.disclaimer);
		assertEquals(disclaimer.getString(R.string.disclaimer), text.getText().toString());
	}
}
