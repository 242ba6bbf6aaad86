/*
 * Exercises the year-17 draft activity through helpers that reach it either through the menu and
 * formation screens (enter) or from a direct intent (start). pick advances the main looper around
 * each tap, because the choices appear after a delay. fillSlots, fill and stage build on pick,
 * while leaderboard reads the "leaderboards" database node so submit tests can count the rows
 * before and after. The tests cover dragging cards, the info toggle and large card, saving,
 * submitting, simulating, and leaving the draft.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageButton;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The year-17 draft: formation, captain, 23 slots, manager and the draft menu's jobs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DraftTest {

    /** The way in: the menu's ENTER A DRAFT, then the formation screen. */
    static draft enter(int formationNumber, boolean special) {
        // Goes through the real screens so that the special flag travels through formation's
        // intent, as the final assertion checks.
        menu m = LogoLoadTest.startMenu();
        Screens.tap(m.draft);
        formation f = Robolectric.buildActivity(formation.class, shadowOf(m).getNextStartedActivity()).setup().get();
        if (special) f.specialButton.performClick();
        f.formationButtons[formationNumber].performClick();
        draft d = Robolectric.buildActivity(draft.class, shadowOf(f).getNextStartedActivity()).setup().get();
        assertEquals(special, d.special);
        return d;
    }

    /** The draft as the formation screen starts it. */
    static draft start(int formationNumber, boolean special) {
        // Skips the menu and formation screens by building the same three extras formation sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), draft.class)
                .putExtra("formationNumber", formationNumber).putExtra("year", 17).putExtra("special", special);
        return Robolectric.buildActivity(draft.class, intent).setup().get();
    }

    /** Waits for the five choices to come up and taps the first. */
    static void pick(draft d) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Screens.tap(d.popups[0]);
        // Idling after the tap runs work that the tap posts, so the slot is filled before the
        // caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The captain, then every empty slot tapped and filled. */
    static void fillSlots(draft d) {
        // The first pick is the captain, which takes a slot. The loop then skips that slot because
        // it is no longer null.
        pick(d);
        for (int i = 0; i < 23; i++) {
            if (d.positions[i] == null) {
                d.playerButtons[i].performClick();
                pick(d);
                assertNotNull(d.positions[i]);
            }
        }
    }

    /** A whole draft: the slots, then the manager from MENU, MANAGER. */
    static void fill(draft d) {
        fillSlots(d);
        d.leftButton.performClick();
        // The manager is chosen from the draft menu after the slots, and uses the same pop-up
        // choice as the players.
        d.managerButton.performClick();
        assertEquals("CHOOSE A MANAGER", d.choiceHead.getText().toString());
        pick(d);
        assertNotNull(d.manager);
    }

    static List<Leaderboards.Squad> leaderboard() {
        final List<Leaderboards.Squad> rows = new ArrayList<>();
        // Ordered by rank, whose stored values grow more negative as scores rise. Rows arrive
        // through onChildAdded, and idling the looper before returning delivers them.
        FirebaseDatabase.getInstance().getReference("leaderboards").orderByChild("rank")
                .addChildEventListener(new ChildEventListener() {
                    public void onChildAdded(DataSnapshot s, String p) { rows.add(s.getValue(Leaderboards.Squad.class)); }
                    public void onChildChanged(DataSnapshot s, String p) { }
                    public void onChildRemoved(DataSnapshot s) { }
                    public void onChildMoved(DataSnapshot s, String p) { }
                    public void onCancelled(DatabaseError e) { }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    /**
     * A drafted squad is random, so for the submit rule a squad of one club and known rating is
     * put in its slots and scored by the draft's own updateChem.
     */
    static void stage(draft d, String rating) {
        for (int i = 0; i < 23; i++) {
            // Rating comes first in the card string. The 11 starters take their formation
            // positions from chem1 and the bench is set to "cm". All 23 cards share one club,
            // league and nation.
            d.positions[i] = rating + "|g_if|Calcio A|Italy|Juventus|80 80 80 80 80 80 |"
                    + (i < 11 ? d.chem1[i] : "cm") + "|Player " + i;
        }
        // updateChem recalculates rating and totalChem from the staged cards, so the submit checks
        // see the new scores.
        d.updateChem();
    }

    static Object shown(ImageButton b) {
        // Returns the bitmap the button shows, so assertSame can check that it is the exact cached
        // image.
        return ((BitmapDrawable) b.getDrawable()).getBitmap();
    }

    @Test
    public void wholeDraftInTwoFormations() {
        // Formation 12 is the 4-3-3 and formation 24 the 5-3-2, matching the picture names below.
        draft plain = enter(12, false);
        assertEquals("CHOOSE A CAPTAIN", plain.choiceHead.getText().toString());
        Screens.save(plain, "draft_captain");
        pick(plain);
        assertTrue(plain.rating > 0 && plain.totalChem > 0);
        fill(plain);
        for (String card : plain.positions) {
            assertFalse(card, Arrays.asList("sp", "pr", "sb", "pm", "py", "ow").contains(card.substring(5, 7)));
        }
        // rightButton switches the cards to their info view, where each of the first 11 slots
        // shows its chemistry number.
        plain.rightButton.performClick();
        for (int i = 0; i < 11; i++) {
            assertEquals(String.valueOf(plain.chemistry[i]), plain.chemboxes[i].getText().toString());
        }
        Screens.save(plain, "draft_full_433");

        draft special = enter(24, true);
        fill(special);
        Screens.save(special, "draft_full_532");
    }

    @Test
    public void dragSwapsTwoCardsButNotOntoAnEmptySlot() {
        draft d = start(12, false);
        pick(d);
        // a is the first empty slot after the captain, and b is the captain's slot.
        int a = Arrays.asList(d.positions).indexOf(null);
        d.playerButtons[a].performClick();
        pick(d);
        int b = Arrays.asList(d.positions).indexOf(d.captain);
        String cardA = d.positions[a], cardB = d.positions[b];
        drag(d, a, b);
        assertEquals(cardB, d.positions[a]);
        assertEquals(cardA, d.positions[b]);
        // The swapped card's image moves with it, not just the string in positions.
        assertSame(d.cardImages[b], shown(d.playerButtons[b]));
        int empty = Arrays.asList(d.positions).indexOf(null);
        // Dropping onto an empty slot changes nothing: both the card and its image stay where they
        // were.
        drag(d, a, empty);
        assertEquals(cardB, d.positions[a]);
        assertNull(d.positions[empty]);
        assertSame(d.cardImages[a], shown(d.playerButtons[a]));
    }

    /** A long press on one card, then the drag events the system gives, dropped on another. */
    static void drag(draft d, int from, int to) {
        d.playerButtons[from].performLongClick();
        // DRAG_STARTED goes to every button because Android delivers a drop only to views that
        // accepted the start event.
        for (ImageButton b : d.playerButtons) b.dispatchDragEvent(event(DragEvent.ACTION_DRAG_STARTED));
        d.playerButtons[to].dispatchDragEvent(event(DragEvent.ACTION_DROP));
        for (ImageButton b : d.playerButtons) b.dispatchDragEvent(event(DragEvent.ACTION_DRAG_ENDED));
    }

    static DragEvent event(int action) {
        return DragEventBuilder.newBuilder().setAction(action).build();
    }

    @Test
    public void toggleAndLargeCard() {
        draft d = start(0, false);
        pick(d);
        int slot = Arrays.asList(d.positions).indexOf(d.captain);
        d.rightButton.performClick();
        // With the info view on, the slot shows its info image and its chemistry box.
        assertSame(d.infoImages[slot], shown(d.playerButtons[slot]));
        assertEquals(View.VISIBLE, d.chemboxes[slot].getVisibility());
        d.playerButtons[slot].performClick();
        assertEquals(View.VISIBLE, d.bigPlayer.getVisibility());
        assertSame(d.bigInfo, ((BitmapDrawable) d.bigPlayer.getDrawable()).getBitmap());
        // While the large card is open, rightButton flips it to the face bitmap and the slot back
        // to its card image.
        d.rightButton.performClick();
        assertSame(d.bigFace, ((BitmapDrawable) d.bigPlayer.getDrawable()).getBitmap());
        assertSame(d.cardImages[slot], shown(d.playerButtons[slot]));
        Screens.save(d, "draft_large_card");
        d.cancelPlayer.performClick();
        assertEquals(View.INVISIBLE, d.bigPlayer.getVisibility());
        // Closing the large card re-enables the slot's button.
        assertTrue(d.playerButtons[slot].isEnabled());
    }

    @Test
    public void saveNeedsAName() {
        draft d = start(4, false);
        fill(d);
        d.leftButton.performClick();
        d.saveButton.performClick();
        Screens.save(d, "draft_save");
        // With the name still empty, SAVE keeps the name box open and writes no keys.
        d.save_yes.performClick();
        assertEquals(View.VISIBLE, d.save_name.getVisibility());
        SharedPreferences drafts = RuntimeEnvironment.getApplication().getSharedPreferences("MyDrafts", Context.MODE_PRIVATE);
        assertTrue(drafts.getAll().isEmpty());
        d.save_name.setText("Best XI");
        d.save_yes.performClick();
        assertEquals(View.INVISIBLE, d.save_name.getVisibility());
        for (int i = 0; i < 23; i++) assertEquals(d.positions[i], drafts.getString("Best XI_" + i, null));
        // The key suffixes are joined to the name with no separator, so "Best XI" is stored under
        // "Best XInumber".
        assertEquals(4, drafts.getInt("Best XInumber", -1));
        assertEquals(17, drafts.getInt("Best XIyear", -1));
        assertEquals(d.manager, drafts.getString("Best XImanager", null));
    }

    @Test
    public void submitNeeds190() {
        draft d = start(18, false);
        fill(d);
        int before = leaderboard().size();
        // With every card rated 60, rating plus totalChem stays under 190, so SUBMIT shows a
        // warning instead of the name box.
        stage(d, "60");
        d.leftButton.performClick();
        d.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, d.warning.getVisibility());
        Screens.save(d, "draft_submit_warning");
        // The warning hides itself after about three seconds. The leaderboard count is unchanged,
        // which shows nothing was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertEquals(View.INVISIBLE, d.warning.getVisibility());
        assertEquals(View.INVISIBLE, d.save_name.getVisibility());
        assertEquals(before, leaderboard().size());

        // Cards rated 95 lift the sum to at least 190, so the name box opens with its button
        // relabelled SUBMIT.
        stage(d, "95");
        assertTrue(d.rating + d.totalChem >= 190);
        d.submitButton.performClick();
        assertEquals("SUBMIT", d.save_yes.getText().toString());
        d.save_name.setText("Tester");
        d.save_yes.performClick();
        List<Leaderboards.Squad> rows = leaderboard();
        assertEquals(before + 1, rows.size());
        Leaderboards.Squad sent = null;
        for (Leaderboards.Squad row : rows) if ("Tester".equals(row.name)) sent = row;
        assertEquals("Tester", sent.name);
        // The stored rating is the sum of rating and totalChem, not the squad rating alone.
        assertEquals(d.rating + d.totalChem, sent.rating);
        assertEquals(Arrays.asList(d.positions), sent.squad);
        assertEquals(18, sent.formation);
        assertEquals(d.manager, sent.manager);
        // After one submit the button is disabled, so the same draft cannot be sent twice.
        assertFalse(d.submitButton.isEnabled());
    }

    @Test
    public void simulateShowsSummaryThenTournament() {
        draft d = start(9, true);
        fillSlots(d);
        d.leftButton.performClick();
        // Simulating without a manager first opens the manager choice. The second press then shows
        // the summary.
        d.simDraftButton.performClick();
        assertEquals("CHOOSE A MANAGER", d.choiceHead.getText().toString());
        pick(d);
        d.leftButton.performClick();
        d.simDraftButton.performClick();
        assertEquals(View.VISIBLE, d.summaryView.getVisibility());
        assertEquals("SIM Draft", d.startBut.getText().toString());
        Screens.save(d, "draft_summary");
        d.startBut.performClick();
        Intent sim = shadowOf(d).getNextStartedActivity();
        assertEquals(Tournament.class.getName(), sim.getComponent().getClassName());
        assertEquals(d.totalChem, sim.getIntExtra("chem", -1));
        assertEquals(d.rating, sim.getIntExtra("rating", -1));
        // Tournament receives chem, rating and only the first 11 cards, and the draft finishes.
        assertEquals(Arrays.asList(d.positions).subList(0, 11), Arrays.asList(sim.getStringArrayExtra("team")));
        assertTrue(d.isFinishing());
    }

    @Test
    public void restartMainMenuAndBack() {
        draft d = start(2, false);
        pick(d);
        d.leftButton.performClick();
        Screens.save(d, "draft_menu");
        // Restart opens formation again with the same year and closes this draft.
        d.restartButton.performClick();
        Intent again = shadowOf(d).getNextStartedActivity();
        assertEquals(formation.class.getName(), again.getComponent().getClassName());
        assertEquals(17, again.getIntExtra("year", 0));
        assertTrue(d.isFinishing());

        draft d2 = start(2, false);
        pick(d2);
        d2.leftButton.performClick();
        d2.mainMenuButton.performClick();
        // Main menu starts nothing. Finishing the draft returns to the activity below it.
        assertNull(shadowOf(d2).getNextStartedActivity());
        assertTrue(d2.isFinishing());

        draft d3 = start(2, false);
        pick(d3);
        d3.onBackPressed();
        assertTrue(d3.isFinishing());
    }
}
