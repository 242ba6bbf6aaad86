/*
 * Left-wing-back cards for year 16 as '|' records. Each must start with two digits, because
 * players16's sort parses that prefix as the rating and reorders this array in place.
 */
package com.cynodor.newfut17draftsimulator;

public class lwbs16 {
    // Each record: rating|card type|league|nation|club|stats|position|name

    String[] lwbs = new String[]{
            "83|g_if|Serie A|Ghana|Juventus|85 52 72 83 84 78  3  3 |lwb|Kwadwo Asamoah",
            "80|g_ra|Serie A|Ghana|Juventus|82 49 69 80 81 74  3  3 |lwb|Kwadwo Asamoah",
            "80|g_if|Serie A|Spain|Fiorentina|89 54 69 75 78 77  3  3 |lwb|Marcos Alonso",
            "77|g_ra|Serie A|Spain|Fiorentina|85 51 66 72 74 74  3  3 |lwb|Marcos Alonso",
            "74|s_nr|Serie A|Italy|Torino|80 45 69 64 78 75  3  3 |lwb|Cristian Molinaro"
    };
}
