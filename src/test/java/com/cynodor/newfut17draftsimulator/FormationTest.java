/*
 * Checks the formation screen that sits between the menu's draft button and the draft. It confirms
 * the year it received, the labels at the first and last formation buttons, and the special-cards
 * toggle. It then checks that picking a formation starts the draft with formationNumber, year and
 * special, and that the formation screen finishes.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The formation screen between the menu's ENTER A DRAFT and the draft. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormationTest {

    @Test
    public void aFormationStartsTheDraftWithSpecialCardsAndCloses() {
        menu m = LogoLoadTest.startMenu();
        Screens.tap(m.draft);
        // follow starts the activity the tap requested and asserts that it is formation.
        formation f = LogoLoadTest.follow(m, formation.class, "formation");
        assertEquals(17, f.year);
        assertEquals("3412", f.formationButtons[0].getText().toString());
        assertEquals("532", f.formationButtons[24].getText().toString());
        f.specialButton.performClick();
        assertEquals("SPECIAL CARDS: ON", f.specialButton.getText().toString());
        // Button index 12 is sent as formationNumber 12 and, together with the toggle above, as
        // special true.
        f.formationButtons[12].performClick();
        Intent toDraft = shadowOf(f).getNextStartedActivity();
        assertEquals(draft.class.getName(), toDraft.getComponent().getClassName());
        assertEquals(12, toDraft.getIntExtra("formationNumber", -1));
        assertEquals(17, toDraft.getIntExtra("year", 0));
        assertTrue(toDraft.getBooleanExtra("special", false));
        // Formation finishes, so backing out of the draft skips it.
        assertTrue(f.isFinishing());
    }
}
