/*
 * Tests HIGH SCORES using entries written into the "leaderboards" database node, either by a real
 * draft's SUBMIT or by submitted, which writes the same fields. openHighScores reaches the screen
 * from the menu, and row finds a name among display rows 1 to 15. The tests check best-first
 * ordering, the daily and monthly date filters, place numbers, opening an entry in savedDraft, and
 * pressing tabs before the screen finishes starting.
 */
package com.cynodor.newfut17draftsimulator;

import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HIGH SCORES ranks the submitted drafts, filters them by date, and opens each in savedDraft. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaderboardsTest {

    static Leaderboards openHighScores() {
        menu m = LogoLoadTest.startMenu();
        // Two swipes move the menu's cards choice on to HIGH SCORES before the tap.
        Screens.swipe(m.cards, -100);
        Screens.swipe(m.cards, -100);
        Screens.tap(m.cards);
        return LogoLoadTest.follow(m, Leaderboards.class, "leaderboards");
    }

    /** The row showing name, or -1; the stand-in database may hold other tests' entries too. */
    static int row(Leaderboards board, String name) {
        // Display rows are indexed 1 to 15, so index 0 is never searched.
        for (int i = 1; i < 16; i++) {
            if (board.nameViews[i].getText().toString().equals(name)) return i;
        }
        return -1;
    }

    /** An entry written as the draft's SUBMIT writes one, dated date. */
    static void submitted(String name, int rating, int starting11, int bench, Calendar date) {
        // Entries are keyed by name plus "|user".
        DatabaseReference entry = FirebaseDatabase.getInstance().getReference("leaderboards").child(name + "|user");
        entry.child("name").setValue(name);
        entry.child("rating").setValue(rating);
        entry.child("starting11").setValue(starting11);
        entry.child("bench").setValue(bench);
        entry.child("squad").setValue(Arrays.asList(savedTeamsTest.cards(23)));
        entry.child("formation").setValue(0);
        entry.child("manager").setValue(new players17().managers[1]);
        // Dates are stored as yyyy-MM-dd text, which the daily and monthly tabs filter on.
        entry.child("date").setValue(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()));
        // Rank packs all three scores into one descending key. Rating 40, starting11 440 and bench
        // 280 give -40,440,280, so sorting by rank ascending lists higher ratings first and breaks
        // ties by starting11, then bench.
        entry.child("rank").setValue(-rating * 1000000 - starting11 * 1000 - bench);
    }

    @Test
    public void submittedDraftsAreRankedBestFirstAndOpen() {
        String manager = new players17().managers[0];
        savedTeamsTest.draftAndPress(savedTeamsTest.cards(0), manager, "First", "SUBMIT");
        submitted("Low", 40, 440, 280, Calendar.getInstance());
        Leaderboards board = openHighScores();
        int first = row(board, "First");
        assertTrue(first > 0);
        // A larger row number means a lower place.
        assertTrue(row(board, "Low") > first);
        // The loop stops at the first empty rating, so only listed rows are compared.
        for (int i = 2; i < 16 && board.ratingViews[i].getText().length() > 0; i++) {
            assertTrue(Integer.parseInt(board.ratingViews[i - 1].getText().toString())
                    >= Integer.parseInt(board.ratingViews[i].getText().toString()));
        }

        board.buttons[first].performClick();
        savedDraft opened = LogoLoadTest.follow(board, savedDraft.class, "leaderboards_draft");
        assertArrayEquals(savedTeamsTest.cards(0), opened.squad);
        // The first draft was submitted from formation 4 in year 17, and those values come back in
        // savedDraft.
        assertEquals(4, opened.number);
        assertEquals(17, opened.year);
        assertEquals(manager, opened.manager);
    }

    /** Each listed row, and only those, carries its own place number. */
    static void places(Leaderboards board) {
        for (int i = 1; i < 16; i++) {
            boolean listed = board.nameViews[i].getText().length() > 0;
            assertEquals(listed ? String.valueOf(i) : "", board.placeViews[i].getText().toString());
        }
    }

    @Test
    public void dailyAndMonthlyLeaveOutLastMonthsAndLastYearsDrafts() {
        savedTeamsTest.draftAndPress(savedTeamsTest.cards(0), new players17().managers[0], "Today", "SUBMIT");
        // A month ago and a year ago, with the best scores a draft can have
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        // Both entries score 199 and 1089, but LastMonth's bench is one higher, so it ranks first
        // and LastYear second.
        submitted("LastMonth", 199, 1089, 693, cal);
        cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, -1);
        submitted("LastYear", 199, 1089, 692, cal);
        Leaderboards board = openHighScores();
        assertEquals(1, row(board, "LastMonth"));
        assertEquals(2, row(board, "LastYear"));

        // Each tab reloads asynchronously, so the looper is idled before the rows are read.
        board.daily.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, row(board, "LastMonth"));
        assertEquals(-1, row(board, "LastYear"));
        assertTrue(row(board, "Today") > 0);
        places(board);
        board.monthly.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, row(board, "LastMonth"));
        assertEquals(-1, row(board, "LastYear"));
        assertTrue(row(board, "Today") > 0);
        places(board);
        board.allTime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // All time brings back the old entries, with LastMonth again at the top.
        assertEquals(1, row(board, "LastMonth"));
        places(board);
    }

    @Test
    public void tabsAndBackBeforeTheSignInAnswersDoNotCrash() {
        // create() alone does not resume the activity, so the tab and back press happen before any
        // sign-in result arrives.
        Leaderboards board = Robolectric.buildActivity(Leaderboards.class).create().get();
        board.daily.performClick();
        board.onBackPressed();
        assertTrue(board.isFinishing());
    }
}
