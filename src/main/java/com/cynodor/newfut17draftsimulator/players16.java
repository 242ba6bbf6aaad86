package com.cynodor.newfut17draftsimulator;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Year-16 card pools as '|'-separated strings: two-digit rating, card type, league, nation, club,
 * eight space-separated numbers with a trailing space (six stats, skill moves, weak foot),
 * position, name. Only the pools draft reads for year 16 are here; there are no managers.
 * Field initialisers run top to bottom, so each block below depends on the blocks above it.
 */
public class players16 {

    /**
     * These holders must be created before the sorted arrays below read their fields. Moving them
     * further down would leave those reads seeing null.
     */
    gks16 goalkeeperData = new gks16();
    cbs16 centerBackData = new cbs16();
    lbs16 leftBackData = new lbs16();
    lwbs16 leftWingBackData = new lwbs16();
    rbs16 rightBackData = new rbs16();
    rwbs16 rightWingBackData = new rwbs16();
    rms16 rightMidfielderData = new rms16();
    lms16 leftMidfielderData = new lms16();
    cdms16 defensiveMidfielderData = new cdms16();
    cms16 centralMidfielderData = new cms16();
    cams16 attackingMidfielderData = new cams16();
    cfs16 centerForwardData = new cfs16();
    rws16 rightWingerData = new rws16();
    rfs16 rightForwardData = new rfs16();
    lws16 leftWingerData = new lws16();
    lfs16 leftForwardData = new lfs16();
    sts16 strikerData = new sts16();

    /**
     * sort() orders the array it is given in place and returns that same array, so each holder's
     * array and the field below are one array, ordered by rating, highest first. The wing-back
     * and wide-forward pools are small; draft always joins them with a full pool (lbs, rbs, lws,
     * rws), and cfs with cams and sts.
     */
    String[] gks = sort(goalkeeperData.gks);
    String[] cbs = sort(centerBackData.cbs);
    String[] lbs = sort(leftBackData.lbs);
    String[] lwbs = sort(leftWingBackData.lwbs);
    String[] rbs = sort(rightBackData.rbs);
    String[] rwbs = sort(rightWingBackData.rwbs);
    String[] rms = sort(rightMidfielderData.rms);
    String[] lms = sort(leftMidfielderData.lms);
    String[] cdms = sort(defensiveMidfielderData.cdms);
    String[] cms = sort(centralMidfielderData.cms);
    String[] cams = sort(attackingMidfielderData.cams);
    String[] cfs = sort(centerForwardData.cfs);
    String[] rws = sort(rightWingerData.rws);
    String[] rfs = sort(rightForwardData.rfs);
    String[] lws = sort(leftWingerData.lws);
    String[] lfs = sort(leftForwardData.lfs);
    /**
     * Every new players16 makes fresh holder arrays and sorts them again.
     */
    String[] sts = sort(strikerData.sts);

    // Sorts in place, highest two-digit rating prefix first.
    String[] sort(String[] thisArray) {
        // Arrays.sort on objects is a stable merge sort, so entries with equal ratings keep their
        // written order. Every entry must start with exactly two digits.
        Arrays.sort(thisArray, new Comparator<String>() {
                    @Override
                    public int compare(final String o1, final String o2) {
                        // The minus sign makes the order descending: 87 against 84 compares
                        // positive, and negated it puts 87 first. A record shorter than two
                        // characters or not starting with digits throws.
                        return -Integer.valueOf(o1.substring(0, 2)).compareTo(Integer.valueOf(o2.substring(0, 2)));
                    }
                }
        );
        return thisArray;
    }
}
