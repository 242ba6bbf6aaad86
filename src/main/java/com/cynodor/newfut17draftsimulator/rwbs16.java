/*
 * Three year-16 right-wing-back records; players16 sorts this array in place by the two-digit
 * rating each begins with.
 */
package com.cynodor.newfut17draftsimulator;

public class rwbs16 {
    // Each record: rating|card type|league|nation|club|stats|position|name

    String[] rwbs = new String[]{
            "81|g_if|Serie A|Brazil|Torino|87 54 68 74 80 78  2  4 |rwb|Bruno Peres",
            "78|g_ra|Serie A|Brazil|Torino|84 51 65 71 77 74  2  4 |rwb|Bruno Peres",
            "74|s_ra|Serie A|Italy|Torino|78 46 66 63 77 71  2  3 |rwb|Davide Zappacosta"
    };
}
