/*
 * Tests of squad building challenges, walked through as the screens start one another: the menu's
 * SBC screen, a tile starting a second SBC screen for a group, a third for a challenge's parts,
 * then SquadChallenge for one part. Each hop reads the intent the last screen started and builds
 * the next activity from it. Completed parts and challenges are written to the "MySBC" preferences
 * under the keys the screens hold, and the reward card goes to "MyCards". A return to a screen is
 * imitated by stopping and restarting its controller.
 */
package com.cynodor.newfut17draftsimulator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Squad building challenges: SBC's part tiles open SquadChallenge, whose SUBMIT completes a part. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquadChallengeTest {

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The English Tottenham Hotspur cards of the pools, highest rated first. */
    static List<String> spurs() {
        List<String> cards = new ArrayList<String>();
        for (String card : new players17().all) {
            // Both fields are matched together, each bounded by a pipe, so only cards of that
            // nation at that club are kept, in the pools' order.
            if (card.contains("|England|Tottenham Hotspur|")) cards.add(card);
        }
        return cards;
    }

    static void own(List<String> cards) {
        // clear() runs first, so only the given cards are owned; the coin count is dropped with
        // them.
        SharedPreferences.Editor edit = prefs("MyCards").edit().clear();
        for (String card : cards) edit.putString(card, card);
        edit.commit();
    }

    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        // Consumes the intent that from started last; from must have started one, and the next
        // call sees the activity started after it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(expected, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The level-1 SBC screen, opened from the menu's squad building page. */
    static ActivityController<SBC> sbc() {
        menu m = LogoLoadTest.startMenu();
        // One left swipe moves the builder tile on to the page that opens the challenges.
        Screens.swipe(m.builder, -100);
        Screens.tap(m.builder);
        return open(m, SBC.class);
    }

    /** Taps the first n slots, each time choosing the first owned card not yet placed, then SUBMIT. */
    static void submit(SquadChallenge squad, int n) {
        for (int i = 0; i < n; i++) {
            squad.slots[i].performClick();
            squad.choices[0].performClick();
        }
        squad.submit.performClick();
    }

    /** Back on a screen after the one it started has finished. */
    static void back(ActivityController<SBC> screen) {
        // Stops and restarts the screen the way a return from a finished activity does, so its
        // restart and resume code runs.
        screen.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oneChallengeGivesItsRewardCard() {
        // Eleven owned cards fill the eleven slots exactly.
        own(spurs().subList(0, 11));
        ActivityController<SBC> groups = sbc();
        groups.get().chalButs[0].performClick();
        ActivityController<SBC> challenges = open(groups.get(), SBC.class);
        challenges.get().chalButs[0].performClick();
        ActivityController<SBC> parts = open(challenges.get(), SBC.class);
        parts.get().chalButs[0].performClick();
        SquadChallenge squad = open(parts.get(), SquadChallenge.class).get();
        assertEquals("MADNESS IN THE MIDDLE", squad.titleText.getText().toString());
        // Slot 0 is opened first only so the screenshot shows its choices.
        squad.slots[0].performClick();
        Screens.save(squad, "squad_challenge");
        submit(squad, 11);
        // Eleven distinct entries: no card was placed twice, and the finishing screen shows the
        // squad was accepted.
        assertEquals(11, new HashSet<String>(Arrays.asList(squad.squad)).size());
        assertTrue(squad.isFinishing());

        // The reward is checked only after the parts screen has finished and the challenge screen
        // has come back.
        back(parts);
        parts.get().finish();
        back(challenges);
        MyCards cards = Robolectric.buildActivity(MyCards.class).setup().get();
        assertTrue(cards.cards.contains(challenges.get().rewards[0]));
    }

    @Test
    public void partsTickThenTheWholeChallenge() {
        own(spurs().subList(0, 11));
        ActivityController<SBC> groups = sbc();
        groups.get().chalButs[1].performClick();
        ActivityController<SBC> challenges = open(groups.get(), SBC.class);
        challenges.get().chalButs[5].performClick();
        ActivityController<SBC> parts = open(challenges.get(), SBC.class);
        String[] keys = parts.get().keys;
        // Challenge 5 of group 1 has four parts, each played in turn with the same eleven cards.
        for (int part = 0; part < 4; part++) {
            // Before each of the four parts, "d_alli" is still absent from MySBC.
            assertNull(prefs("MySBC").getString("d_alli", null));
            parts.get().chalButs[part].performClick();
            submit(open(parts.get(), SquadChallenge.class).get(), 11);
            back(parts);
            assertNotNull(prefs("MySBC").getString(keys[part], null));
        }
        parts.get().finish();
        back(challenges);
        assertNotNull(prefs("MySBC").getString(challenges.get().keys[5], null));
        assertNotNull(prefs("MyCards").getString(challenges.get().rewards[5], null));
        // The reward is the card the pools hold, so My Cards lists it.
        assertTrue(Robolectric.buildActivity(MyCards.class).setup().get().cards.contains(challenges.get().rewards[5]));
    }

    @Test
    public void everyChallengeAndEveryPartHasAKeyOfItsOwn() {
        // The activity is only created, never set up, so the key tables are read as the instance
        // holds them before onCreate.
        SBC sbc = Robolectric.buildActivity(SBC.class).get();
        List<String> challengeKeys = new ArrayList<String>();
        List<String> partKeys = new ArrayList<String>();
        for (String[] group : sbc.newKeys1) challengeKeys.addAll(Arrays.asList(group));
        for (String[][] group : sbc.newKeys2) {
            for (String[] parts : group) partKeys.addAll(Arrays.asList(parts));
        }
        // Equal list and set sizes mean no key repeats among the challenge keys or among the part
        // keys; a key shared between the two lists is not checked.
        assertEquals(challengeKeys.size(), new HashSet<String>(challengeKeys).size());
        assertEquals(partKeys.size(), new HashSet<String>(partKeys).size());
    }

    /** Starts the part SBC would start for newChallenges2[num1][num2][num3] and submits n slots. */
    static SquadChallenge refused(int num1, int num2, int num3, List<String> cards, int n) {
        own(cards);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SquadChallenge.class)
                .putExtra("num1", num1).putExtra("num2", num2).putExtra("num3", num3)
                .putExtra("formation", 4).putExtra("key", "part1");
        SquadChallenge squad = Robolectric.buildActivity(SquadChallenge.class, intent).setup().get();
        submit(squad, n);
        // A refusal keeps the screen open and writes nothing to MySBC.
        assertFalse(squad.isFinishing());
        assertTrue(prefs("MySBC").getAll().isEmpty());
        return squad;
    }

    @Test
    public void squadsThatBreakTheRuleAreRefused() {
        List<String> spurs = spurs();
        List<String> eleven = spurs.subList(0, 11);
        // Only 10 slots are filled, so the fill message is shown.
        assertEquals("FILL ALL 11 SLOTS", refused(1, 0, 2, eleven, 10).message.getText().toString());

        // Ten of the cards plus the first Belgian card of the pools, eleven in all.
        List<String> oneBelgian = new ArrayList<String>(spurs.subList(0, 10));
        for (String card : new players17().all) {
            if (card.contains("|Belgium|")) oneBelgian.add(card);
            if (oneBelgian.size() == 11) break;
        }
        assertEquals("EVERY PLAYER MUST BE ENGLAND", refused(1, 0, 2, oneBelgian, 11).message.getText().toString());

        // The eleven cards at the end of the list, for a part whose message asks for a rating of
        // at least 86.
        List<String> lowest = spurs.subList(spurs.size() - 11, spurs.size());
        assertEquals("SQUAD RATING MUST BE AT LEAST 86", refused(2, 3, 2, lowest, 11).message.getText().toString());

        // Eleven cards from one club, for a part whose message asks for two leagues.
        SquadChallenge squad = refused(1, 2, 3, eleven, 11);
        Screens.save(squad, "squad_challenge_refused");
        assertEquals("EXACTLY TWO LEAGUES NEEDED", squad.message.getText().toString());
    }
}
