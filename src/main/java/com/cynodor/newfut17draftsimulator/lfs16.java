/*
 * Year-16 left-forward pool, one '|'-separated string per card; players16 sorts this array in
 * place, highest two-digit rating first, so the order written here does not last.
 */
package com.cynodor.newfut17draftsimulator;

public class lfs16 {
    // Each record: rating|card type|league|nation|club|stats|position|name

    String[] lfs = new String[]{
            "87|g_to|Serie A|Italy|Napoli|95 86 84 91 36 73  3  3 |lf|Lorenzo Insigne",
            "84|g_if|Serie A|Italy|Napoli|92 83 81 87 33 69  3  3 |lf|Lorenzo Insigne",
            "83|g_if|Serie A|Serbia|Inter|90 73 86 89 29 67  3  3 |lf|Adem Ljaji\u0107",
            "81|g_ra|Serie A|Italy|Napoli|89 80 77 84 30 66  3  3 |lf|Lorenzo Insigne",
            "80|g_ra|Serie A|Serbia|Inter|87 70 82 86 25 64  3  3 |lf|Adem Ljaji\u0107"
    };
}
