/*
 * Finds the launcher activity through the package manager, so it starts whatever the manifest
 * marks as launcher. The printout assumes that screen has the title_text action bar and the
 * listView1 list. It then draws the whole window into a bitmap and writes it as a PNG.
 */
package com.dornetra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example, run by mvn -B test -Dtest=Start: starts the app as the launcher would,
 * prints the home screen's texts and saves a picture of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Gives null if the manifest declares no launcher activity, and then the next line fails.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		View bar = activity.getActionBar().getCustomView();
		System.out.println("Action bar: " + ((TextView) bar.findViewById(R.id.title_text)).getText());
		ListView list = activity.findViewById(R.id.listView1);
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("Row: " + list.getItemAtPosition(i));
		}
		View window = activity.getWindow().getDecorView();
		// setup has laid the window out, so its width and height are above zero here; createBitmap
		// throws on zero.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The path is relative to the working directory, the project root under Maven, and the
		// target folder must already exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality value of 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
