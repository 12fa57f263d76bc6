/*
 * Checks how Design turns the power or the typed Ib into the design current and sets the volt-drop
 * limit and power by circuit type. It also checks that blank or non-numeric entries, and lighting
 * over 16 A, are refused. Each test walks Chain to Design afresh.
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
public class DesignTest {

    @Test
    public void ibComesFromThePowerOnOnePhase() {
        Design design = open(Design.class);
        select(design, R.id.circuit_spinner, 1);
        type(design, R.id.PwText, "9000");
        click(design, R.id.next_button);
        // 9000 W / 230 V = 39.13 A, with the opening power factor of 1.
        assertEquals("Design Current (Ib) = 39.13 A\nPower = 9000.0 W", ShadowToast.getTextOfLatestToast());
        Intent protection = sent(design);
        assertEquals(Protection.class.getName(), protection.getComponent().getClassName());
        assertEquals("39.13", protection.getStringExtra("DESIGNIB"));
        assertEquals("9000.0", protection.getStringExtra("POWERRATING"));
        assertEquals("0.35", protection.getStringExtra("EARTHZE"));
    }

    @Test
    public void ibComesFromThePowerOnThreePhases() {
        // The walk stops at Supply so that 400 V and a 0.85 power factor can be chosen before
        // Design opens.
        Supply supply = open(Supply.class);
        select(supply, R.id.supply_spinner, 1);
        type(supply, R.id.pfText, "0.85");
        Design design = (Design) next(supply);
        type(design, R.id.PwText, "10000");
        click(design, R.id.next_button);
        // The three-phase path gives 17.0 A for 10 kW at 400 V and a 0.85 power factor.
        assertEquals("17.0", sent(design).getStringExtra("DESIGNIB"));
    }

    @Test
    public void eachCircuitTypeSetsItsVoltDropLimit() {
        Design design = open(Design.class);
        // These are 5% and 3% of 230 V: types 0 and 1 allow 11.5 V, and type 2 allows 6.9 V.
        String[] limits = {"11.5", "11.5", "6.9"};
        for (int type = 0; type < limits.length; type++) {
            select(design, R.id.circuit_spinner, type);
            type(design, R.id.IbText, "10");
            click(design, R.id.next_button);
            Intent protection = sent(design);
            assertEquals(limits[type], protection.getStringExtra("MAXVOLT"));
            assertEquals(type + ".0", protection.getStringExtra("CIRCUITTYPE"));
            // When only Ib is given, the power follows from it: 10 A × 230 V = 2300 W.
            assertEquals("2300.0", protection.getStringExtra("POWERRATING"));
        }
    }

    @Test
    public void bothBlankOrNotNumbersOrLightingOver16AmpsStartsNothing() {
        Design design = open(Design.class);
        click(design, R.id.next_button);
        // Ib and power both blank counts as no entry.
        assertTrue(dialog().startsWith("Please enter a Valid entry"));
        assertNull(sent(design));

        type(design, R.id.IbText, ".");
        type(design, R.id.PwText, ".");
        click(design, R.id.next_button);
        assertTrue(dialog().startsWith("Please enter a Valid entry"));
        assertNull(sent(design));

        // Type 2 is the lighting circuit, which is capped at 16 A.
        select(design, R.id.circuit_spinner, 2);
        type(design, R.id.IbText, "20");
        click(design, R.id.next_button);
        assertEquals("Max Rating for Lighting Circuits - 16 Amps", dialog());
        assertNull(sent(design));
    }
}
