/*
 * Checks the Supply screen, the first in the walk. Next shows the prospective fault current and
 * sends the voltage, Ze, power factor and phase type to Design. A power factor that is out of
 * range or not a number, or a blank Ze, shows an error and starts nothing.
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
public class SupplyTest {

    private final Supply supply = open(Supply.class);

    @Test
    public void nextShowsTheFaultCurrentAndSendsTheEntriesToDesign() {
        click(supply, R.id.next_button);
        // 230 V / 0.35 Ω = 657.14 A, from the opening entries.
        assertEquals("PFC = 657.14 Amps", ShadowToast.getTextOfLatestToast());
        Intent design = sent(supply);
        assertEquals(Design.class.getName(), design.getComponent().getClassName());
        assertEquals("230", design.getStringExtra("SUPPLYVOLT"));
        assertEquals("0.35", design.getStringExtra("EARTHZE"));
        assertEquals("1", design.getStringExtra("POWERFACTOR"));
        // Phase type is a number sent as text: 0.0 for 230 V, and 1.0 for position 1, which is 400
        // V.
        assertEquals("0.0", design.getStringExtra("PHASETYPE"));
    }

    @Test
    public void fourHundredVoltsIsThreePhase() {
        select(supply, R.id.supply_spinner, 1);
        click(supply, R.id.next_button);
        Intent design = sent(supply);
        assertEquals("400", design.getStringExtra("SUPPLYVOLT"));
        assertEquals("1.0", design.getStringExtra("PHASETYPE"));
    }

    @Test
    public void aPowerFactorOutOfRangeOrNotANumberOrABlankZeStartsNothing() {
        type(supply, R.id.pfText, "1.5");
        click(supply, R.id.next_button);
        assertTrue(dialog().startsWith("Power Factor Error!"));
        assertNull(sent(supply));

        type(supply, R.id.pfText, ".");
        click(supply, R.id.next_button);
        assertTrue(dialog().startsWith("Power Factor Error!"));
        assertNull(sent(supply));

        // The power factor is restored first, so the next error can only come from Ze.
        type(supply, R.id.pfText, "1");
        type(supply, R.id.zeText, "");
        click(supply, R.id.next_button);
        assertTrue(dialog().startsWith("Ze / Zdb Error!"));
        assertNull(sent(supply));
    }
}
