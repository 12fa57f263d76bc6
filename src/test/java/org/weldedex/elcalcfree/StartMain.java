/*
 * Runs Main under Robolectric and prints its title, then the text of every TextView below the
 * content root, depth first. Buttons are TextViews, so their labels print too.
 */
package org.weldedex.elcalcfree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host: Main under Robolectric, printing what the start screen shows.
 * Run it with: mvn test -Dtest=StartMain
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

    @Test
    public void start() {
        Main main = Robolectric.setupActivity(Main.class);
        System.out.println(main.getTitle());
        print((ViewGroup) main.findViewById(android.R.id.content));
    }

    private static void print(ViewGroup group) {
        // Recursion descends only into groups that are not TextViews; other leaf views print
        // nothing.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                System.out.println("[" + ((TextView) child).getText() + "]");
            } else if (child instanceof ViewGroup) {
                print((ViewGroup) child);
            }
        }
    }
}
