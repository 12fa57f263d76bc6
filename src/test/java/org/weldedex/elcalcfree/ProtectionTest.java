/*
 * Checks Protection, reached with Ib 32 A from Design. A device rating In at least Ib and a
 * numeric maximum Zs open CalcIt, which receives both along with Ib and the volt-drop limit. A
 * rating below Ib or a missing Zs starts nothing.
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
public class ProtectionTest {

    private final Protection protection = open(Protection.class);

    @Test
    public void aRatingAtLeastIbAndAMaximumZsOpenCalcIt() {
        // Ib, typed as 32 on Design, comes back formatted as 32.0.
        assertEquals("32.0", text(protection, R.id.IbText));
        type(protection, R.id.InText, "32");
        type(protection, R.id.MxZsText, "1.37");
        click(protection, R.id.next_button);
        Intent calcIt = sent(protection);
        assertEquals(CalcIt.class.getName(), calcIt.getComponent().getClassName());
        assertEquals("32", calcIt.getStringExtra("RATINGIN"));
        assertEquals("1.37", calcIt.getStringExtra("ZSMAXIMUM"));
        assertEquals("32.0", calcIt.getStringExtra("DESIGNIB"));
        // 11.5 V is the limit Design gave circuit type 1.
        assertEquals("11.5", calcIt.getStringExtra("MAXVOLT"));
    }

    @Test
    public void aRatingBelowIbStartsNothing() {
        type(protection, R.id.InText, "20");
        type(protection, R.id.MxZsText, "1.37");
        click(protection, R.id.next_button);
        assertTrue(dialog().startsWith("Protective Device Must be greater"));
        assertNull(sent(protection));
    }

    @Test
    public void aBlankOrNonNumericMaximumZsStartsNothing() {
        type(protection, R.id.InText, "40");
        // Maximum Zs is left blank here, and the same message covers it as a '.' does below.
        click(protection, R.id.next_button);
        assertTrue(dialog().startsWith("Please enter Device Rating"));
        assertNull(sent(protection));

        type(protection, R.id.MxZsText, ".");
        click(protection, R.id.next_button);
        assertTrue(dialog().startsWith("Please enter Device Rating"));
        assertNull(sent(protection));
    }
}
