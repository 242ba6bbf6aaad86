/*
 * Robolectric tests for SAVED DRAFTS. draftAndPress builds a formation-4 draft screen, fills its
 * 23 positions and manager directly, and signs in through FirebaseAuth. It then presses the save
 * dialog's button with a given name. openSavedDrafts opens the list from the menu. The tests check
 * that the names are listed First then Second and that each item opens a savedDraft with that
 * draft's own cards, title and manager. A year-16 draft with no manager must show year-16 card
 * drawings.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SAVED DRAFTS lists the drafts the draft screen saved, and savedDraft shows each one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class savedTeamsTest {

    /** 23 real cards, starting at from in the year-17 pool of all players. */
    static String[] cards(int from) {
        // The slice covers indices from to from+22, so cards(0) and cards(23) give two drafts that
        // share no card.
        return Arrays.copyOfRange(new players17().all, from, from + 23);
    }

    /** A 4-1-2-1-2 draft of these cards and manager, named through the draft's SAVE or SUBMIT dialog. */
    static void draftAndPress(String[] squad, String manager, String name, String button) {
        // Defaults to year 17, matching the pool that cards() reads.
        draftAndPress(squad, manager, name, button, 17);
    }

    static void draftAndPress(String[] squad, String manager, String name, String button, int year) {
        // formationNumber 4 is the formation that the saved draft later titles "41212".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), draft.class)
                .putExtra("formationNumber", 4).putExtra("year", year);
        draft d = Robolectric.buildActivity(draft.class, intent).setup().get();
        // The picks, made at once
        System.arraycopy(squad, 0, d.positions, 0, 23);
        d.manager = manager;
        d.updateChem();
        d.mAuth = FirebaseAuth.getInstance();
        d.mAuth.signInAnonymously();
        // The sign-in runs as a post to the main looper, so idling it here signs in and runs the
        // posted listeners before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's button reads as the menu's SAVE or SUBMIT button left it
        d.save_yes.setText(button);
        d.save_name.setText(name);
        d.save_yes.performClick();
    }

    static savedTeams openSavedDrafts() {
        menu m = LogoLoadTest.startMenu();
        Screens.tap(m.saved);
        return LogoLoadTest.follow(m, savedTeams.class, "saved_drafts");
    }

    @Test
    public void twoSavedDraftsAreListedAndOpenWithTheirOwnCards() {
        // Both drafts share this manager, so the opened draft's manager can be compared against
        // it.
        String manager = new players17().managers[3];
        draftAndPress(cards(0), manager, "First", "SAVE");
        draftAndPress(cards(23), manager, "Second", "SAVE");
        savedTeams list = openSavedDrafts();
        assertEquals(Arrays.asList("First", "Second"), list.names);

        // Item 1 is "Second", so its squad must be cards(23).
        list.list.performItemClick(null, 1, 0);
        savedDraft second = LogoLoadTest.follow(list, savedDraft.class, "saved_draft");
        assertArrayEquals(cards(23), second.squad);
        assertEquals(4, second.number);
        // Formation 4 titles itself "41212", the 4-1-2-1-2 shape this draft was built in.
        assertEquals("41212", second.title.getText().toString());
        assertEquals(manager, second.manager);
        // Slot 5 opens the enlarged card, and cancelPlayer hides it again.
        second.playerButtons[5].performClick();
        assertEquals(View.VISIBLE, second.bigPlayer.getVisibility());
        Screens.save(second, "saved_draft_card");
        second.cancelPlayer.performClick();
        assertEquals(View.INVISIBLE, second.bigPlayer.getVisibility());

        // The list is still open after the first draft, so item 0 can then open "First".
        list.list.performItemClick(null, 0, 0);
        savedDraft first = LogoLoadTest.follow(list, savedDraft.class, "saved_draft_first");
        assertArrayEquals(cards(0), first.squad);
    }

    @Test
    public void aYear16DraftShowsYear16Cards() {
        // The year-16 squad is taken from cfs16 rather than the players17 pool.
        String[] squad = Arrays.copyOfRange(new cfs16().cfs, 0, 23);
        draftAndPress(squad, null, "Old", "SAVE", 16);
        savedTeams list = openSavedDrafts();
        list.list.performItemClick(null, 0, 0);
        savedDraft old = LogoLoadTest.follow(list, savedDraft.class, "saved_draft_16");
        // With a null manager, the saved draft has no manager view.
        assertEquals(null, old.managerView);
        // sameAs compares size and every pixel, so the first button must hold the year-16 drawing
        // made at a sixth of the screen width.
        assertTrue(((BitmapDrawable) old.playerButtons[0].getDrawable()).getBitmap()
                .sameAs(old.c.createCard16(squad[0], old.screenWidth / 6)));
    }
}
