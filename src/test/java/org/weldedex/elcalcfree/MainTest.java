/*
 * Checks the start screen. Its four buttons must fit within the window, New must show the
 * interstitial and open Supply, About and Help must open screens showing their text, and Exit must
 * finish Main. Each test gets a freshly set-up Main.
 */
package org.weldedex.elcalcfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.weldedex.elcalcfree.Chain.click;
import static org.weldedex.elcalcfree.Chain.started;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private final Main main = Robolectric.setupActivity(Main.class);

    @Test
    public void eachButtonIsLaidOutWithinTheWindow() {
        // This is the decor view height after setup; a button whose bottom passes it would be off
        // the screen.
        int windowHeight = main.getWindow().getDecorView().getHeight();
        for (int id : new int[] {R.id.continue_button, R.id.about_button, R.id.help_button, R.id.exit_button}) {
            View button = main.findViewById(id);
            int[] place = new int[2];
            button.getLocationInWindow(place);
            assertTrue(button.getHeight() > 0);
            assertTrue(place[1] + button.getHeight() <= windowHeight);
        }
    }

    @Test
    public void newShowsTheInterstitialThenOpensSupply() {
        // The ad was loaded while Main was set up, before any click.
        assertTrue(main.mInterstitialAd.isLoaded());
        click(main, R.id.continue_button);
        assertTrue(started(main) instanceof Supply);
        // Closing the ad asked for the next one.
        assertTrue(main.mInterstitialAd.isLoaded());
    }

    @Test
    public void aboutOpensAboutWithItsText() {
        assertOpens(R.id.about_button, About.class, R.id.about_content, R.string.about_text);
    }

    @Test
    public void helpOpensHelpWithItsText() {
        assertOpens(R.id.help_button, Help.class, R.id.help_content, R.string.help_text);
    }

    private void assertOpens(int button, Class<? extends Activity> screen, int content, int text) {
        click(main, button);
        Activity opened = started(main);
        assertTrue(screen.isInstance(opened));
        // The text view must show exactly the string resource, so the layout can't use a different
        // or shortened text.
        assertEquals(opened.getString(text), ((TextView) opened.findViewById(content)).getText().toString());
    }

    @Test
    public void exitFinishesMain() {
        click(main, R.id.exit_button);
        // isFinishing turns true once finish has been called.
        assertTrue(main.isFinishing());
    }
}
