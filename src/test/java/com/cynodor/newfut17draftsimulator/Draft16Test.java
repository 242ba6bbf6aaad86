/*
 * Drives the year-16 draft from the menu through formation choice, captain, all 23 slots, saving
 * under a name and the summary overlay. It runs two formations, the second with special cards on.
 * pickFirst waits for the delayed pop-ups before each tap, so it must follow every step that opens
 * a choice. After saving, the test checks each "MyDrafts" key that savedTeams later reads.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The FUT 16 draft: the captain and 23 slots filled from players16, saved, then its summary. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Draft16Test {

    /** Waits for the five pop-ups to come in, then taps the first. */
    static void pickFirst(draft d) {
        // One second of main-looper time lets the five choices appear. Checking the last pop-up
        // proves all five are showing before the first is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, d.popups[4].getVisibility());
        Screens.tap(d.popups[0]);
    }

    @Test
    public void year16DraftInTwoFormationsIsSavedAndSummarised() {
        menu m = LogoLoadTest.startMenu();
        // The swipe moves the menu's draft choice so that the tap starts formation with year 16,
        // as the assertion below checks. Without the swipe, DraftTest.enter gets year 17.
        Screens.swipe(m.draft, -100);
        Screens.tap(m.draft);
        Intent toFormation = shadowOf(m).getNextStartedActivity();
        assertEquals(formation.class.getName(), toFormation.getComponent().getClassName());
        int year = toFormation.getIntExtra("year", 0);
        assertEquals(16, year);

        int[] formations = {4, 23};
        for (int f = 0; f < 2; f++) {
            // Formation 4 is drafted without special cards and formation 23 with them.
            boolean special = f == 1;
            Intent intent = new Intent(m, draft.class).putExtra("formationNumber", formations[f])
                    .putExtra("year", year).putExtra("special", special);
            draft d = Robolectric.buildActivity(draft.class, intent).setup().get();
            pickFirst(d);
            assertNotNull(d.captain);
            for (int i = 0; i < 23; i++) {
                // The captain already sits in one slot, so only the empty slots are tapped.
                if (d.positions[i] != null) continue;
                d.playerButtons[i].performClick();
                pickFirst(d);
            }
            assertFalse(Arrays.asList(d.positions).contains(null));
            for (String card : d.positions) {
                // Characters 5 to 7 of a card string hold its card type. With special cards off,
                // none of the listed types may appear.
                assertFalse(card, !special && card.substring(5, 7).matches("sp|pr|sb|pm|py|ow"));
            }
            Screens.save(d, "draft16_" + formations[f]);

            String name = "fut16_" + f;
            // leftButton opens the draft menu that holds the save button.
            d.leftButton.performClick();
            d.saveButton.performClick();
            d.save_name.setText(name);
            d.save_yes.performClick();
            SharedPreferences drafts = m.getSharedPreferences("MyDrafts", Context.MODE_PRIVATE);
            for (int i = 0; i < 23; i++) assertEquals(d.positions[i], drafts.getString(name + "_" + i, null));
            assertEquals(16, drafts.getInt(name + "year", 0));
            assertEquals(formations[f], drafts.getInt(name + "number", -1));
            // A year-16 draft has no manager, so no manager key is written.
            assertNull(drafts.getString(name + "manager", null));

            // For year 16 the simulate button shows only the summary with its close button; the
            // start button stays hidden.
            d.simDraftButton.performClick();
            assertEquals(View.VISIBLE, d.summaryView.getVisibility());
            assertEquals(View.VISIBLE, d.nevermind.getVisibility());
            assertEquals(View.INVISIBLE, d.startBut.getVisibility());
            Screens.save(d, "draft16_summary_" + formations[f]);
            d.nevermind.performClick();
            assertEquals(View.INVISIBLE, d.summaryView.getVisibility());
            assertEquals(View.INVISIBLE, d.nevermind.getVisibility());
        }
    }
}
