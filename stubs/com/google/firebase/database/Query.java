// Stand-in for the Firebase Realtime Database, which cannot be had here: a query on a node of
// the in-memory tree. The tree is a static root map; each node is a leaf (String, Long, Double
// or Boolean) or a map of child name to node, ordered by name with numeric names first.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
public class Query {
    private static final String INT = "0|-?[1-9]\\d{0,8}";
    /** Child names: numeric ones first, in numeric order, then the rest in string order. */
    static final Comparator<String> NAMES = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            boolean na = a.matches(INT), nb = b.matches(INT);
            if (na && nb) return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
            return na != nb ? (na ? -1 : 1) : a.compareTo(b);
        }
    };
    static final Map<String, Object> ROOT = new TreeMap<>(NAMES);

    final String[] path;
    private final String orderKey;

    Query(String[] path, String orderKey) {
        this.path = path;
        this.orderKey = orderKey;
    }

    public Query orderByChild(String key) {
        return new Query(path, key);
    }

    /**
     * Hands each child of this node to onChildAdded, posted, in ascending order of its orderKey
     * value (missing values first, then booleans, numbers, strings, maps), ties by name. Only the
     * children present when the posted work runs are reported; later writes are not.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object node = find(path);
                if (!(node instanceof Map)) return;
                List<Map.Entry<String, Object>> kids = new ArrayList<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet())
                    kids.add(new java.util.AbstractMap.SimpleEntry<>(e.getKey(), copy(e.getValue())));
                if (orderKey != null) {
                    Collections.sort(kids, new Comparator<Map.Entry<String, Object>>() {
                        @Override
                        public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                            return compareValues(childOf(a.getValue()), childOf(b.getValue()));
                        }
                    });
                }
                String previous = null;
                for (Map.Entry<String, Object> e : kids) {
                    listener.onChildAdded(new DataSnapshot(e.getValue()), previous);
                    previous = e.getKey();
                }
            }
        });
        return listener;
    }

    private Object childOf(Object node) {
        return node instanceof Map ? ((Map<?, ?>) node).get(orderKey) : null;
    }

    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }

    static String[] split(String[] base, String path) {
        List<String> parts = new ArrayList<>(Arrays.asList(base));
        for (String part : path.split("/"))
            if (!part.isEmpty()) parts.add(part);
        return parts.toArray(new String[0]);
    }

    static Object find(String[] path) {
        Object node = ROOT;
        for (String name : path) node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
        return node;
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> out = new TreeMap<>(NAMES);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet())
            out.put(e.getKey(), copy(e.getValue()));
        return out;
    }
}
