package org.weldedex.elcalcfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.weldedex.elcalcfree.Chain.click;
import static org.weldedex.elcalcfree.Chain.started;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private final Main main = Robolectric.setupActivity(Main.class);

    @Test
    public void newShowsTheInterstitialThenOpensSupply() {
        assertTrue(main.mInterstitialAd.isLoaded());
        click(main, R.id.continue_button);
        assertTrue(started(main) instanceof Supply);
        // Closing the ad asked for the next one.
        assertTrue(main.mInterstitialAd.isLoaded());
    }

    @Test
    public void aboutOpensAboutWithItsText() {
        click(main, R.id.about_button);
        Activity about = started(main);
        assertTrue(about instanceof About);
        assertEquals(about.getString(R.string.about_text),
                ((TextView) about.findViewById(R.id.about_content)).getText().toString());
    }

    @Test
    public void helpOpensHelpWithItsText() {
        click(main, R.id.help_button);
        Activity help = started(main);
        assertTrue(help instanceof Help);
        assertEquals(help.getString(R.string.help_text),
                ((TextView) help.findViewById(R.id.help_content)).getText().toString());
    }

    @Test
    public void exitFinishesMain() {
        click(main, R.id.exit_button);
        assertTrue(main.isFinishing());
    }
}
