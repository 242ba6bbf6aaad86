// Stand-in for the Firebase Realtime Database, which cannot be had here: one node of the
// in-memory tree (see Query), read back into a Java object.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The node as an object of type, made with its no-arg constructor, whose public fields are
     * filled from the children of the same name (numbers as ints where a field is an int).
     */
    public <T> T getValue(Class<T> type) {
        try {
            T made = type.getDeclaredConstructor().newInstance();
            // Only public fields are filled; Firebase also uses setters.
            for (Field f : type.getFields()) {
                Object child = ((Map<?, ?>) value).get(f.getName());
                if (child != null) f.set(made, f.getType() == int.class ? ((Long) child).intValue() : child);
            }
            return made;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
