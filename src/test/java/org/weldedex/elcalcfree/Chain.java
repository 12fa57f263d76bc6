/*
 * Test helper that drives the real screens in order under Robolectric. open starts Main, presses
 * New, then fills each screen and presses Next until the wanted class appears. The other helpers
 * click, type, select and read views, and collect started intents and dialogs. Every step that can
 * post work idles the main looper, so handlers have run before a test asserts.
 */
package org.weldedex.elcalcfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Walks the app from Main's New as a user would, with one set of real entries a screen. */
final class Chain {

    private Chain() {
    }

    /** Starts Main, presses New and presses Next on each screen until target opens. */
    static <T extends Activity> T open(Class<T> target) {
        Activity screen = Robolectric.setupActivity(Main.class);
        click(screen, R.id.continue_button);
        screen = started(screen);
        // Each pass relies on fill giving entries the screen accepts; if a screen refuses them, no
        // intent is started and started fails on a null intent.
        while (!target.isInstance(screen)) {
            fill(screen);
            screen = next(screen);
        }
        return target.cast(screen);
    }

    /** The entries of a walk: 230 V, a 32 A final circuit, Ca 0.94, 6 mm² with a 2.5 mm² CPC over 20 m. */
    private static void fill(Activity screen) {
        // Supply, CalcZs and CalcS are not filled, so their opening values are used.
        if (screen instanceof Design) {
            select(screen, R.id.circuit_spinner, 1);
            type(screen, R.id.IbText, "32");
        } else if (screen instanceof Protection) {
            type(screen, R.id.InText, "32");
            type(screen, R.id.MxZsText, "1.37");
        } else if (screen instanceof CalcIt) {
            type(screen, R.id.CaText, "0.94");
        } else if (screen instanceof CableSize) {
            select(screen, R.id.phase_spinner, 4);
            select(screen, R.id.cpc_spinner, 2);
            type(screen, R.id.mv_text, "7.3");
            type(screen, R.id.length_text, "20");
        }
    }

    /** Presses Next and opens the screen that it starts. */
    static Activity next(Activity screen) {
        click(screen, R.id.next_button);
        return started(screen);
    }

    /** Opens the activity that screen started last, with the intent that it sent. */
    static Activity started(Activity screen) {
        // getNextStartedActivity consumes the intent, so a later sent on the same screen will not
        // see it again.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, resume and visible.
            Activity opened = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return opened;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Intent sent(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void select(Activity screen, int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
        idle();
    }

    static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    /** The message of the dialog shown last. */
    static String dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // getLatestAlertDialog keeps the last dialog shown, so a click that shows none leaves the
        // earlier message in place.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
