/*
 * Checks CalcZs, which works out R1 + R2 from the chosen conductor and CPC sizes, adds it to Ze to
 * get Zs and shows the fault current. It opens CalcS only when Zs is within the maximum and both
 * correction factors are numbers.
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
public class CalcZsTest {

    private final CalcZs calcZs = open(CalcZs.class);

    @Test
    public void theChosenSizesGiveR1R2ZsAndTheFaultCurrent() {
        click(calcZs, R.id.next_button);
        // Zs = Ze 0.35 from Supply + R1 + R2 0.246 = 0.596.
        assertEquals("R1 + R2 = 0.246\nZs      = 0.596\nFault Current = 385.8 Amps",
                ShadowToast.getTextOfLatestToast());
        Intent calcS = sent(calcZs);
        assertEquals(CalcS.class.getName(), calcS.getComponent().getClassName());
        assertEquals("0.246", calcS.getStringExtra("R1R2"));
        assertEquals("0.596", calcS.getStringExtra("ZS"));
        assertEquals("385.8", calcS.getStringExtra("FAULTCURRENT"));
        assertEquals("1.2", calcS.getStringExtra("CORRECTZS"));
        assertEquals("2.5", calcS.getStringExtra("CPCSIZE"));
    }

    @Test
    public void zsOverTheMaximumStartsNothing() {
        // A factor of 5 lifts Zs past the 1.37 maximum entered on Protection.
        type(calcZs, R.id.correct_text, "5");
        click(calcZs, R.id.next_button);
        assertTrue(dialog().startsWith("Calculated Zs Too High"));
        assertNull(sent(calcZs));
    }

    @Test
    public void aBlankOrNonNumericFactorStartsNothingEvenAfterAGoodZs() {
        click(calcZs, R.id.next_button);
        // This sent consumes the good intent, so the null checks below see only the later clicks.
        assertEquals("0.596", sent(calcZs).getStringExtra("ZS"));

        type(calcZs, R.id.ambient_text, "");
        click(calcZs, R.id.next_button);
        assertEquals("Please enter correction factor for Ambient Temperature..!", dialog());
        assertNull(sent(calcZs));

        // Ambient is restored first, so the next dialog can only come from the installation
        // factor.
        type(calcZs, R.id.ambient_text, "1");
        type(calcZs, R.id.correct_text, ".");
        click(calcZs, R.id.next_button);
        assertEquals("Please enter correction factor for conductor installation..!", dialog());
        assertNull(sent(calcZs));
    }
}
