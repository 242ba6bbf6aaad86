// Stand-in for the Firebase Realtime Database, which cannot be had here: a query on a node of
// the in-memory tree. The tree is a static root map; each node is a leaf (a String, a Long or a
// list) or a map of child name to node.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("unchecked")
public class Query {
    static final Map<String, Object> ROOT = new TreeMap<>();

    final String[] path;
    private final String orderKey;
    private final List<ChildEventListener> listening = new ArrayList<>();

    Query(String[] path, String orderKey) {
        this.path = path;
        this.orderKey = orderKey;
    }

    public Query orderByChild(String key) {
        return new Query(path, key);
    }

    /**
     * Hands each child of this node to onChildAdded, posted, in ascending order of its orderKey
     * value (children without one first, ties by name), until the listener is removed.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        listening.add(listener);
        // Children are reported once here; in Firebase, children added later also reach the
        // listener.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> node = node(path, false);
                if (node == null) return;
                List<Map.Entry<String, Object>> kids = new ArrayList<>(node.entrySet());
                Collections.sort(kids, new Comparator<Map.Entry<String, Object>>() {
                    @Override
                    public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                        return Long.compare(order(a.getValue()), order(b.getValue()));
                    }
                });
                String previous = null;
                for (Map.Entry<String, Object> e : kids) {
                    if (!listening.contains(listener)) return;
                    listener.onChildAdded(new DataSnapshot(e.getValue()), previous);
                    previous = e.getKey();
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        listening.remove(listener);
    }

    private long order(Object child) {
        Object v = child instanceof Map ? ((Map<String, Object>) child).get(orderKey) : null;
        // Strings and booleans rank as missing here; Firebase orders them apart from numbers.
        return v instanceof Long ? (Long) v : Long.MIN_VALUE;
    }

    /** The map at path, made on the way when make is set; null where there is none. */
    static Map<String, Object> node(String[] path, boolean make) {
        Map<String, Object> node = ROOT;
        for (String name : path) {
            Object next = node.get(name);
            if (!(next instanceof Map)) {
                if (!make) return null;
                next = new TreeMap<String, Object>();
                node.put(name, next);
            }
            node = (Map<String, Object>) next;
        }
        return node;
    }
}
