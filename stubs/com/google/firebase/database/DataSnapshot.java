// Stand-in for the Firebase Realtime Database, which cannot be had here: a copy of one node of
// the in-memory tree (see Query), read back into Java objects.
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The node as type: a leaf as itself (numbers converted to int/long/double/float, anything
     * as String); children as a List, an array, a Map, or an object made with its no-arg
     * constructor whose public fields are filled from the children of the same name. Null if the
     * node is absent. Throws ClassCastException when the node does not fit the type.
     */
    public <T> T getValue(Class<T> type) {
        return (T) convert(value, type, type);
    }

    private static Object convert(Object v, Class<?> c, Type generic) {
        if (v == null) return null;
        if (c == int.class || c == Integer.class) return ((Number) v).intValue();
        if (c == long.class || c == Long.class) return ((Number) v).longValue();
        if (c == double.class || c == Double.class) return ((Number) v).doubleValue();
        if (c == float.class || c == Float.class) return ((Number) v).floatValue();
        if (c == boolean.class || c == Boolean.class) return (Boolean) v;
        if (c == String.class) {
            if (v instanceof Map) throw new ClassCastException("not a leaf: " + v);
            return String.valueOf(v);
        }
        if (c.isInstance(v)) return v;
        Map<String, Object> m = (Map<String, Object>) v;
        if (c.isArray()) {
            Object array = Array.newInstance(c.getComponentType(), m.size());
            int i = 0;
            for (Object o : m.values()) Array.set(array, i++, convert(o, c.getComponentType(), c.getComponentType()));
            return array;
        }
        if (c.isAssignableFrom(ArrayList.class)) {
            Type t = generic instanceof ParameterizedType
                    ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
            Class<?> elementClass = t instanceof Class ? (Class<?>) t
                    : t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType() : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object o : m.values()) list.add(convert(o, elementClass, t));
            return list;
        }
        try {
            Constructor<?> make = c.getDeclaredConstructor();
            make.setAccessible(true);
            Object bean = make.newInstance();
            for (Field f : c.getFields()) {
                int mod = f.getModifiers();
                Object child = m.get(f.getName());
                if (child != null && !Modifier.isStatic(mod) && !Modifier.isFinal(mod))
                    f.set(bean, convert(child, f.getType(), f.getGenericType()));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot make " + c.getName(), e);
        }
    }
}
