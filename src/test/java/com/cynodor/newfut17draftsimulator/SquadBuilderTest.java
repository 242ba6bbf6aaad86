/*
 * Tests of the squad builder. Next cycles the formation, a player button opens the picker list, a
 * row click fills that slot, and save stores the squad under its name. The first test reopens the
 * squad through SAVED SQUADS, whose list click restores the formation, name and cards. Saving
 * under the same name replaces the squad, and saving under a new name adds a second entry.
 */
package com.cynodor.newfut17draftsimulator;

import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SQUAD BUILDER builds and saves a squad, and SAVED SQUADS opens it again for editing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquadBuilderTest {

    /**
     * The picker shows the slot's choices and hides once a row is chosen; row indexes that list.
     */
    static void pick(SquadBuilder builder, int slot, int row) {
        builder.playerButtons[slot].performClick();
        assertEquals(View.VISIBLE, builder.picker.getVisibility());
        builder.picker.performItemClick(null, row, 0);
        assertEquals(View.INVISIBLE, builder.picker.getVisibility());
    }

    @Test
    public void aSquadIsBuiltSavedAndReopenedFromSavedSquads() {
        players17 p = new players17();
        menu m = LogoLoadTest.startMenu();
        Screens.tap(m.builder);
        SquadBuilder builder = LogoLoadTest.follow(m, SquadBuilder.class, "squad_builder");
        for (int i = 0; i < 5; i++) builder.next.performClick();
        // Five clicks on next reach formation 5. The title reads the formation, then the squad
        // rating, which is 0 while the squad is empty.
        assertEquals("41212(2)  RATING 0", builder.title.getText().toString());
        // Slot 5 of the 4-1-2-1-2(2) is its CDM
        builder.playerButtons[5].performClick();
        // Slot 5's picker lists exactly the cdms pool.
        assertEquals(p.cdms.length, builder.picker.getAdapter().getCount());
        Screens.save(builder, "squad_builder_picker");
        builder.picker.performItemClick(null, 1, 0);
        pick(builder, 8, 0);
        pick(builder, 11, 2);
        // Three filled slots give a rating of at least 1, with no leading zero.
        assertTrue(builder.title.getText().toString().matches("41212\\(2\\)  RATING [1-9]\\d*"));
        builder.squadName.setText("Mine");
        builder.saveButton.performClick();
        Screens.save(builder, "squad_builder_filled");

        Screens.swipe(m.saved, -100);
        Screens.tap(m.saved);
        savedSquads list = LogoLoadTest.follow(m, savedSquads.class, "saved_squads");
        assertEquals(Arrays.asList("Mine"), list.names);
        list.list.performItemClick(null, 0, 0);
        SquadBuilder again = LogoLoadTest.follow(list, SquadBuilder.class, "squad_builder_reopened");
        assertEquals(5, again.number);
        assertEquals("Mine", again.squadName.getText().toString());
        assertEquals(p.cdms[1], again.squad[5]);
        assertEquals(p.cams[0], again.squad[8]);
        // Slot 11 was filled from row 2 and comes back as all[2], so its picker lists the whole
        // pool in order; slot 0 was never filled and holds "pass".
        assertEquals(p.all[2], again.squad[11]);
        assertEquals("pass", again.squad[0]);

        // Saving again under the same name replaces the stored squad, and the list's first entry
        // then opens the edited one.
        pick(again, 12, 3);
        again.saveButton.performClick();
        list.list.performItemClick(null, 0, 0);
        SquadBuilder edited = LogoLoadTest.follow(list, SquadBuilder.class, "squad_builder_edited");
        assertEquals(p.all[3], edited.squad[12]);

        // Saved under a new name, then back on SAVED SQUADS
        edited.squadName.setText("Copy");
        edited.saveButton.performClick();
        // After the list screen is resumed its names show both squads, Copy first.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        assertEquals(Arrays.asList("Copy", "Mine"), list.names);
    }

    @Test
    public void forwardSlotsChooseFromTheWingers() {
        // No card is a left or right forward; the 3-4-2-1's LF and RF are slots 8 and 10
        menu m = LogoLoadTest.startMenu();
        Screens.tap(m.builder);
        SquadBuilder builder = LogoLoadTest.follow(m, SquadBuilder.class, "squad_builder");
        builder.next.performClick();
        pick(builder, 8, 0);
        // Row 0 of slot 8 gives lws[0], so this forward slot's picker lists the left wingers.
        assertEquals(new players17().lws[0], builder.squad[8]);
    }
}
