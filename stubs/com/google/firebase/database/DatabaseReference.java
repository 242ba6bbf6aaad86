// Stand-in for the Firebase Realtime Database, which cannot be had here: a reference to a node of
// the in-memory tree (see Query). Writes take effect at once.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(String[] path) {
        super(path, null);
    }

    public DatabaseReference child(String name) {
        String[] below = Arrays.copyOf(path, path.length + 1);
        below[path.length] = name;
        return new DatabaseReference(below);
    }

    /** Stores value here: a number as a Long, a list as a copy, a String as it is; null removes it. */
    public void setValue(Object value) {
        String name = path[path.length - 1];
        Map<String, Object> parent = node(Arrays.copyOf(path, path.length - 1), value != null);
        if (value == null) {
            if (parent != null) parent.remove(name);
        } else if (value instanceof Number) {
            // Fractions are dropped, unlike Firebase, which keeps doubles.
            parent.put(name, ((Number) value).longValue());
        } else if (value instanceof Collection) {
            parent.put(name, new ArrayList<Object>((Collection<?>) value));
        } else {
            parent.put(name, value);
        }
    }
}
