/*
 * Screen opened by the disclaimer control of AllImages; it only sets the disclaimer layout, which
 * holds the text.
 */
package com.dornetra;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the disclaimer text.
 */
public class Disclaimer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer);
	}
}
