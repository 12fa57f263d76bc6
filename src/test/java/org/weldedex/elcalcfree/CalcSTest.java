/*
 * Checks the last screen, which takes the fault current from CalcZs, an operating time and k, and
 * sizes the minimum CPC from them. It compares that minimum with the chosen 2.5 mm² CPC, and only
 * after a finished calculation does it show a summary of every screen's values.
 */
package org.weldedex.elcalcfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.weldedex.elcalcfree.Chain.*;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalcSTest {

    private final CalcS calcS = open(CalcS.class);

    @Test
    public void finishTellsWhetherTheCpcIsLargeEnough() {
        // 385.8 A, the fault current worked out on CalcZs.
        assertEquals("385.8", text(calcS, R.id.faultText));
        type(calcS, R.id.tmText, "0.4");
        click(calcS, R.id.fin_button);
        assertEquals("Minimum CPC (S) = 2.12 mm\nSelected CPC    = 2.5 mm\n\nSelected Cable is Suitable for Circuit.",
                dialog());

        // Raising the time from 0.4 to 5 s multiplies the minimum by √(5/0.4) ≈ 3.54, so 2.12
        // becomes 7.5, which is above 2.5.
        type(calcS, R.id.tmText, "5");
        click(calcS, R.id.fin_button);
        assertEquals("Selected CPC Too Small..!!\n\nMinimum CPC (S) = 7.5 mm\nSelected CPC    = 2.5 mm", dialog());
    }

    @Test
    public void aZeroOrNonNumericTimeOrBlankKIsAnError() {
        // With no time typed, the field's opening value is refused.
        click(calcS, R.id.fin_button);
        assertTrue(dialog().startsWith("Please enter operating time"));

        type(calcS, R.id.tmText, ".");
        click(calcS, R.id.fin_button);
        assertTrue(dialog().startsWith("Please enter operating time"));

        type(calcS, R.id.tmText, "0.4");
        type(calcS, R.id.kText, "");
        click(calcS, R.id.fin_button);
        assertEquals("Please enter value for K ", dialog());
    }

    @Test
    public void resultsNeedACalculationThenSumUpTheCircuit() {
        // Before any Finish, the summary is refused by a toast and no dialog appears at all.
        click(calcS, R.id.results_button);
        assertEquals("Calculation must be Completed To view results summary.", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());

        type(calcS, R.id.tmText, "0.4");
        click(calcS, R.id.fin_button);
        click(calcS, R.id.results_button);
        // The summary collects values from every earlier screen of the walk.
        String summary = dialog();
        assertTrue(summary.startsWith("Supply Voltage = 230.0 V"));
        assertTrue(summary.contains("Design Current   = 32.0 A"));
        assertTrue(summary.contains("Conductor Rating = 34.04 A"));
        assertTrue(summary.contains("Volt Drop        = 4.67 V"));
        assertTrue(summary.contains("Zs               = 0.596 Ohms"));
        assertTrue(summary.endsWith("Minimum CPC      = 2.12 mm"));
    }
}
