/*
 * Checks that CalcIt divides the design current by the correction factors to get It. It then
 * passes It to CableSize along with the factors and In, and it rejects a factor such as 1.2 or a
 * lone '.'.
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
public class CalcItTest {

    private final CalcIt calcIt = open(CalcIt.class);

    @Test
    public void theFactorsGiveItAndABlankFactorCountsAsOne() {
        type(calcIt, R.id.CaText, "0.94");
        type(calcIt, R.id.CgText, "0.8");
        type(calcIt, R.id.CiText, "");
        click(calcIt, R.id.next_button);
        // 32 / (0.94 × 0.8 × 1) = 42.55, and the blank Ci field is filled with 1.
        assertEquals("Tabulated Conductor Current\n42.55 Amps", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(calcIt, R.id.CiText));
        Intent cableSize = sent(calcIt);
        assertEquals(CableSize.class.getName(), cableSize.getComponent().getClassName());
        assertEquals("42.55", cableSize.getStringExtra("RATINGIT"));
        assertEquals("0.94", cableSize.getStringExtra("CORRECTCA"));
        assertEquals("1", cableSize.getStringExtra("CORRECTCI"));
        assertEquals("32", cableSize.getStringExtra("RATINGIN"));
    }

    @Test
    public void aFactorOutOfRangeOrNotANumberStartsNothing() {
        type(calcIt, R.id.CgText, "1.2");
        click(calcIt, R.id.next_button);
        // Only the start of the message is matched, so the two failures may word the rest
        // differently.
        assertTrue(dialog().startsWith("Error..!"));
        assertNull(sent(calcIt));

        type(calcIt, R.id.CgText, ".");
        click(calcIt, R.id.next_button);
        assertTrue(dialog().startsWith("Error..!"));
        assertNull(sent(calcIt));
    }
}
