// Stand-in for the Firebase Realtime Database, which cannot be had here: a reference to a node of
// the in-memory tree (see Query). Writes take effect at once.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
public class DatabaseReference extends Query {
    DatabaseReference(String[] path) {
        super(path, null);
    }

    /** A reference to the node at path below this one; "/" separates child names. */
    public DatabaseReference child(String path) {
        return new DatabaseReference(split(this.path, path));
    }

    /**
     * Stores value here, replacing what was there: a String, Number or Boolean as a leaf; a Map
     * as children; a List or array as children "0", "1", ...; any other object as children from
     * its public fields. Null (or an object with nothing in it) removes the node.
     */
    public void setValue(Object value) {
        Object stored = store(value);
        if (path.length == 0) {
            ROOT.clear();
            if (stored instanceof Map) ROOT.putAll((Map<String, Object>) stored);
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = ROOT;
        for (int i = 0; i < path.length - 1; i++) {
            parents.add(node);
            Object next = node.get(path[i]);
            if (!(next instanceof Map)) {
                if (stored == null) return;
                next = new TreeMap<String, Object>(NAMES);
                node.put(path[i], next);
            }
            node = (Map<String, Object>) next;
        }
        String name = path[path.length - 1];
        if (stored != null) {
            node.put(name, stored);
            return;
        }
        node.remove(name);
        for (int i = path.length - 2; i >= 0 && node.isEmpty(); i--) {
            node = parents.get(i);
            node.remove(path[i]);
        }
    }

    private static Object store(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Double || v instanceof Float) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Character || v instanceof Enum) return v.toString();
        Map<String, Object> m = new TreeMap<>(NAMES);
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) put(m, String.valueOf(e.getKey()), e.getValue());
        } else if (v instanceof Collection) {
            int i = 0;
            for (Object o : (Collection<?>) v) put(m, String.valueOf(i++), o);
        } else if (v.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(v); i++) put(m, String.valueOf(i), Array.get(v, i));
        } else {
            for (Field f : v.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                try {
                    put(m, f.getName(), f.get(v));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return m.isEmpty() ? null : m;
    }

    private static void put(Map<String, Object> m, String name, Object value) {
        Object stored = store(value);
        if (stored != null) m.put(name, stored);
    }
}
