/*
 * Displays the about layout as its own screen: onCreate runs the base setup, then inflates
 * R.layout.about.
 */
package org.weldedex.elcalcfree;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows what the calculator is for.
 */
public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
