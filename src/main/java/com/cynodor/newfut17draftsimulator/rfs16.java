/*
 * Year-16 right-forward cards, where one player can have several cards with different ratings and
 * types; players16 sorts the array in place by each record's leading two digits.
 */
package com.cynodor.newfut17draftsimulator;

public class rfs16 {
    // Each record: rating|card type|league|nation|club|stats|position|name

    String[] rfs = new String[]{
            "84|g_if|Serie A|Italy|Sassuolo|97 79 86 87 33 69  3  3 |rf|Domenico Berardi",
            "81|g_if|Serie A|Italy|Sassuolo|94 76 83 85 30 67  3  3 |rf|Domenico Berardi",
            "81|g_if|Serie A|Japan|Milan|87 78 78 87 24 65  3  3 |rf|Keisuke Honda",
            "78|g_ra|Serie A|Japan|Milan|84 75 75 83 20 61  3  3 |rf|Keisuke Honda",
            "77|g_ra|Serie A|Italy|Sassuolo|90 72 78 80 26 62  3  3 |rf|Domenico Berardi"
    };
}
