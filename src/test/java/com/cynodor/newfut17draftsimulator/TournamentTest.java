/*
 * Tests of the tournament screen, started with a drafted team. The activity's rand is swapped for
 * a Random whose nextInt(bound) returns a fixed end of the range, which fixes who wins each match.
 * Each PLAY click starts a match screen, and pausing and resuming the controller stands in for
 * coming back from it. After the last match PLAY shows the rewards: coins and tokens go to the
 * "MyCards" preferences, and each visible pack button starts the packs screen.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A drafted squad plays its tournament: four match screens, then rewards and their packs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TournamentTest {

    /** The extras draft's "SIM Draft" gives: chem, rating and the 11 card strings. */
    static Intent fromDraft() {
        String[] team = Arrays.copyOfRange(new players17().all, 0, 11);
        return new Intent(RuntimeEnvironment.getApplication(), Tournament.class)
                .putExtra("chem", 100).putExtra("rating", 90).putExtra("team", team);
    }

    @Test
    public void wonTournamentPaysRewardsAndPacks() {
        ActivityController<Tournament> controller = Robolectric.buildActivity(Tournament.class, fromDraft()).setup();
        Tournament t = controller.get();
        Screens.save(t, "tournament");
        // Every roll of the player's matches goes the player's way, and the last reward option is
        // drawn.
        t.rand = new Random() {
            // Only nextInt(int) is replaced; it returns bound - 1, the top of each range, while
            // other Random methods still draw at random.
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        int realWins = 0;
        for (int round = 1; round <= 4; round++) {
            // XOR with 1 pairs entry 0 with 1, 2 with 3 and so on, so the entry beside the "blank"
            // one takes the final's opponent; with "blank" at 6, entry 7 is set. "blank" must be
            // present, since -1 ^ 1 is -2.
            if (round == 4) {
                // The final is against Real Madrid CF.
                t.teams[Arrays.asList(t.teams).indexOf("blank") ^ 1] = "Real Madrid CF";
            }
            t.play.performClick();
            Intent match = shadowOf(t).getNextStartedActivity();
            assertEquals(game.class.getName(), match.getComponent().getClassName());
            assertArrayEquals(fromDraft().getStringArrayExtra("team"), match.getStringArrayExtra("team"));
            assertEquals(t.opponent, match.getStringExtra("oppo"));
            // realWins is the number of matches against the final's opponent, which the "DRAREAL#"
            // counter must equal.
            if (t.opponent.equals("Real Madrid CF")) realWins++;
            int[] score = match.getIntArrayExtra("score");
            // score[0] is above score[1] in every match, so the player wins all four.
            assertTrue(score[0] > score[1]);
            controller.pause().resume();
        }
        // The screen comes back again, as after each reward pack: each win still counts once.
        controller.pause().resume();
        controller.pause().resume();
        SharedPreferences trophies = RuntimeEnvironment.getApplication().getSharedPreferences("MyTrophies", 0);
        assertEquals(1, trophies.getInt("DRA1#", 0));
        assertEquals(realWins, trophies.getInt("DRAREAL#", 0));

        // After the fourth match PLAY shows the reward panel and pays its coins and tokens at
        // once.
        t.play.performClick();
        Screens.save(t, "tournament_rewards");
        SharedPreferences cards = RuntimeEnvironment.getApplication().getSharedPreferences("MyCards", Context.MODE_PRIVATE);
        // Each Robolectric test starts with empty preferences, so these are the won tournament's
        // coins and tokens.
        assertEquals(100000, cards.getInt("coins", 0));
        assertEquals(4, cards.getInt("tokens", 0));
        List<String> opened = new ArrayList<>();
        // The buttons are clicked in layout child order, the order in which the expected names are
        // listed.
        for (ImageButton pack : packButtons(t)) {
            pack.performClick();
            Intent next = shadowOf(t).getNextStartedActivity();
            assertEquals(packs.class.getName(), next.getComponent().getClassName());
            opened.add(next.getStringExtra("packName"));
            // Each pack is opened through its own packs screen with seven seconds for the reveal;
            // after the last one the tournament screen finishes.
            Robolectric.buildActivity(packs.class, next).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        }
        assertEquals(Arrays.asList("MEGAPACK", "MEGAPACK", "GOLDPACK"), opened);
        assertTrue(t.isFinishing());

        menu m = LogoLoadTest.startMenu();
        // At least 100000, since the opened packs can add coins for duplicate cards.
        assertTrue(m.coins >= 100000);
        assertEquals(4, m.tokens);
    }

    @Test
    public void firstRoundLossGoesStraightToRewards() {
        Tournament t = Robolectric.buildActivity(Tournament.class, fromDraft()).setup().get();
        // Every roll of the player's match goes to the opponent.
        t.rand = new Random() {
            // nextInt(int) returns 0, the bottom of every range.
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        t.play.performClick();
        int[] score = shadowOf(t).getNextStartedActivity().getIntArrayExtra("score");
        assertTrue(score[0] < score[1]);
        // PLAY after the lost match shows the rewards: 15000 coins, no tokens, and a first pack of
        // GOLDPACK with outRound set.
        t.play.performClick();
        SharedPreferences cards = RuntimeEnvironment.getApplication().getSharedPreferences("MyCards", Context.MODE_PRIVATE);
        assertEquals(15000, cards.getInt("coins", 0));
        assertEquals(0, cards.getInt("tokens", 0));
        packButtons(t).get(0).performClick();
        Intent pack = shadowOf(t).getNextStartedActivity();
        assertEquals("GOLDPACK", pack.getStringExtra("packName"));
        assertTrue(pack.getBooleanExtra("outRound", false));
    }

    /** The reward panel's pack buttons: the shown image buttons other than PLAY and back. */
    static List<ImageButton> packButtons(Tournament t) {
        // Scans only the direct children of relativeLayout, in child order, keeping the visible
        // ImageButtons that are neither play nor exit.
        List<ImageButton> found = new ArrayList<>();
        ViewGroup root = t.relativeLayout;
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (v instanceof ImageButton && v != t.play && v != t.exit && v.getVisibility() == View.VISIBLE) {
                found.add((ImageButton) v);
            }
        }
        return found;
    }
}
