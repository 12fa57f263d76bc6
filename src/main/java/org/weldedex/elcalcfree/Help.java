/*
 * Displays the help layout as its own screen: onCreate runs the base setup first, then inflates
 * R.layout.help.
 */
package org.weldedex.elcalcfree;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to work through the calculation screens.
 */
public class Help extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
