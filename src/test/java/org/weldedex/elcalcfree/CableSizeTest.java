/*
 * Checks the cable-size screen at the end of Chain's walk, where Ib is 32 A. An mV/A/m value and a
 * length give a volt drop, and a drop within the limit goes on to CalcZs with the chosen sizes.
 * Blank, non-numeric or too-high entries show a dialog and start nothing.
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
public class CableSizeTest {

    private final CableSize cableSize = open(CableSize.class);

    @Test
    public void theChosenCableGivesItsVoltDrop() {
        // It arrives from CalcIt as 32 / 0.94 = 34.04 A.
        assertEquals("34.04", text(cableSize, R.id.It_Text));
        // Positions 4 and 2 are the 6 mm² line and the 2.5 mm² CPC, as CONSIZE and CPCSIZE confirm
        // below.
        select(cableSize, R.id.phase_spinner, 4);
        select(cableSize, R.id.cpc_spinner, 2);
        type(cableSize, R.id.mv_text, "7.3");
        type(cableSize, R.id.length_text, "20");
        click(cableSize, R.id.next_button);
        // 7.3 × 32 A × 20 m / 1000 = 4.672, shown to two places.
        assertEquals("Volt Drop = 4.67 V", ShadowToast.getTextOfLatestToast());
        Intent calcZs = sent(cableSize);
        assertEquals(CalcZs.class.getName(), calcZs.getComponent().getClassName());
        assertEquals("6", calcZs.getStringExtra("CONSIZE"));
        assertEquals("2.5", calcZs.getStringExtra("CPCSIZE"));
        assertEquals("4.67", calcZs.getStringExtra("VOLTDROP"));
        assertEquals("20", calcZs.getStringExtra("CABLELENGTH"));
        assertEquals("7.3", calcZs.getStringExtra("MVRATING"));
    }

    @Test
    public void aDropOverTheMaximumStartsNothing() {
        // 44 × 32 × 20 / 1000 = 28.16 V, far over the 11.5 V limit that Design set for this
        // circuit type.
        type(cableSize, R.id.mv_text, "44");
        type(cableSize, R.id.length_text, "20");
        click(cableSize, R.id.next_button);
        assertTrue(dialog().startsWith("Volt Drop Too High..!"));
        assertNull(sent(cableSize));
    }

    @Test
    public void aBlankLengthOrNonNumericMvStartsNothingEvenAfterAGoodDrop() {
        type(cableSize, R.id.mv_text, "7.3");
        type(cableSize, R.id.length_text, "20");
        click(cableSize, R.id.next_button);
        // sent consumes the intent, so the null checks below see only starts from the later
        // clicks.
        assertEquals("4.67", sent(cableSize).getStringExtra("VOLTDROP"));

        type(cableSize, R.id.length_text, "");
        click(cableSize, R.id.next_button);
        assertEquals("Please Enter Value for Cable Length in Meters..!", dialog());
        assertNull(sent(cableSize));

        type(cableSize, R.id.length_text, "20");
        type(cableSize, R.id.mv_text, ".");
        click(cableSize, R.id.next_button);
        assertEquals("Please enter value for mv/A/M..!", dialog());
        assertNull(sent(cableSize));
    }
}
