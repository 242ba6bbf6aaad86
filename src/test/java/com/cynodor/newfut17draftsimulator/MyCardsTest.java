/*
 * Robolectric tests of the owned-cards screen. Each test commits card strings to the "MyCards"
 * preferences, each stored under itself as key, and only then opens the screen from the menu.
 * Searches set the position spinner (and for a club search the league and team spinners) and click
 * search. Results are read from the flat results array: page p, slot s sits at p * 30 + s, and
 * null marks the end of the matches.
 */
package com.cynodor.newfut17draftsimulator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My Cards: owned cards 30 a page, the search filters, and the big card on a tap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCardsTest {

    /**
     * Pipe-separated card strings in the pools' format: rating first, then a code, league, nation,
     * club, six space-separated numbers, the position in lower case, and the name.
     */
    static final String RW = "93|g_ra|LaLiga Santander|Argentina|FC Barcelona|89 90 86 96 26 61 |rw|Lionel Messi";
    static final String CF = "91|g_ts|Bundesliga|Germany|Borussia Monchengladbach|80 96 94 95 82 89 |cf|Lars Stindl";
    static final String LW = "94|g_ts|Calcio A|Italy|Napoli|99 93 95 98 45 80 |lw|Lorenzo Insigne";
    /**
     * Its club name holds an apostrophe, and at 68 it rates below the other three cards.
     */
    static final String OHIGGINS = "68|s_nr|Campeonato Scotiabank|Uruguay|CD O'Higgins|71 60 65 70 32 64 |cam|Leandro Sosa";

    static MyCards openFromMenu() {
        menu m = LogoLoadTest.startMenu();
        Screens.tap(m.cards);
        return LogoLoadTest.follow(m, MyCards.class, "my_cards");
    }

    /**
     * Selects the spinner entry whose label equals position, so the label must be one of
     * positions2 (otherwise indexOf gives -1), then runs the search.
     */
    static void search(MyCards c, String position) {
        c.position.setSelection(Arrays.asList(c.positions2).indexOf(position));
        c.search2.performClick();
    }

    @Test
    public void searchFindsRightWingerAndCfAndTapShowsLarge() {
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyCards", Context.MODE_PRIVATE).edit();
        for (String card : new String[]{RW, CF, LW, OHIGGINS}) e.putString(card, card);
        e.commit();
        MyCards c = openFromMenu();

        // ANY returns the highest rated cards first: 94 (lw), 93 (rw), 91 (cf), with the 68 card
        // after them.
        search(c, "ANY");
        assertEquals(LW, c.results[0]);
        assertEquals(RW, c.results[1]);
        assertEquals(CF, c.results[2]);
        // A position search matches the card's own position: the rw card is found and the lw card
        // is not.
        search(c, "RW");
        assertEquals(RW, c.results[0]);
        assertFalse(Arrays.asList(c.results).contains(LW));
        // Of the four cards only the cf one matches CFS, so the slot after it is null.
        search(c, "CFS");
        assertEquals(CF, c.results[0]);
        assertNull(c.results[1]);
        // A club search, with a club name that has an apostrophe
        int league = Arrays.asList(c.leagues).indexOf("Campeonato Scotiabank");
        // The main looper is idled after the league is chosen so that any queued spinner selection
        // callback runs before the team is picked from that league's row of teams.
        c.league.setSelection(league);
        shadowOf(Looper.getMainLooper()).idle();
        c.team.setSelection(Arrays.asList(c.teams[league]).indexOf("CD O'Higgins"));
        search(c, "ANY");
        assertEquals(OHIGGINS, c.results[0]);
        assertNull(c.results[1]);

        c.buttons[0].performClick();
        assertEquals(View.VISIBLE, c.bigPlayer.getVisibility());
        Screens.save(c, "my_cards_big");
    }

    @Test
    public void thirtyCardsAPage() {
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyCards", Context.MODE_PRIVATE).edit();
        String[] all = new players17().all;
        // 31 cards is one more than a page, so the last card lands alone on page 2.
        for (int i = 0; i < 31; i++) e.putString(all[i], all[i]);
        e.commit();
        MyCards c = openFromMenu();
        assertEquals(View.VISIBLE, c.buttons[29].getVisibility());

        // The next arrow is the view added right after the page label.
        ViewGroup root = (ViewGroup) c.pagenum.getParent();
        // The arrows are found by their place among the label's siblings: the view after the label
        // is next, and the one after next is back.
        View next = root.getChildAt(root.indexOfChild(c.pagenum) + 1);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // 50 ms of main-looper time lets the posted page change finish before the label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("Page 2", c.pagenum.getText().toString());
        assertEquals(View.VISIBLE, c.buttons[0].getVisibility());
        assertEquals(View.INVISIBLE, c.buttons[1].getVisibility());
        assertEquals(View.INVISIBLE, next.getVisibility());

        // Back on page 1 every card is still there once.
        root.getChildAt(root.indexOfChild(next) + 1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("Page 1", c.pagenum.getText().toString());
        // Equal 31-element sets mean that after paging back each seeded card appears exactly once
        // among the first 31 results.
        assertEquals(new HashSet<String>(Arrays.asList(all).subList(0, 31)),
                new HashSet<String>(Arrays.asList(c.results).subList(0, 31)));
    }

    @Test
    public void searchPagesThroughEveryMatchWhenMoreCardsAreOwnedThanThePositionPoolHolds() {
        SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyCards", Context.MODE_PRIVATE).edit();
        // Every keeper, and the outfield cards rated 90 or more, which sort among the best keepers
        for (String card : new players17().all) {
            // The rating is read from the first two characters of the card string; keepers are
            // kept whatever their rating.
            if (card.contains("|gk|") || Integer.parseInt(card.substring(0, 2)) >= 90) e.putString(card, card);
        }
        e.commit();
        MyCards c = openFromMenu();
        int keepers = 0;
        for (String card : c.cards) if (card.contains("|gk|")) keepers++;
        // Guards the premise: more cards are owned than the GK entry of positions_short lists, so
        // the search has to reach beyond that list.
        assertTrue(c.cards.size() > c.positions_short[Arrays.asList(c.positions2).indexOf("GK")].length);

        search(c, "GK");
        ViewGroup root = (ViewGroup) c.pagenum.getParent();
        View next = root.getChildAt(root.indexOfChild(c.pagenum) + 1);
        Set<String> shown = new HashSet<String>();
        while (true) {
            // Each pass reads the current page's 30 slots at pageOn * 30 + i and collects the
            // non-null cards, stopping once the next arrow is hidden.
            for (int i = 0; i < 30; i++) {
                if (c.results[c.pageOn * 30 + i] != null) shown.add(c.results[c.pageOn * 30 + i]);
            }
            if (next.getVisibility() != View.VISIBLE) break;
            next.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(keepers, shown.size());
    }
}
