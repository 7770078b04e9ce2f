// Stand-in for the Firebase Realtime Database snapshot: one node of the JSON tree; see README.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    /** A JSONObject, String, Number or Boolean; null when the node is missing. */
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    /** Children of an object node, in file order; none for anything else. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                children.add(new DataSnapshot(object.opt(keys.next())));
            }
        }
        return children;
    }

    /** A new T whose public fields are filled by name from the keys of this object node. */
    public <T> T getValue(Class<T> type) {
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) value;
        T result;
        try {
            result = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot create " + type.getName() + ": " + e);
        }
        for (Field field : type.getFields()) {
            Object item = object.opt(field.getName());
            if (item == null || item == JSONObject.NULL) {
                continue;
            }
            try {
                field.set(result, convert(item, field.getType(), field.getName()));
            } catch (IllegalAccessException e) {
                throw new DatabaseException("Cannot set " + field.getName() + ": " + e);
            }
        }
        return result;
    }

    private static Object convert(Object item, Class<?> type, String name) {
        if (type == String.class && item instanceof String) {
            return item;
        }
        if ((type == boolean.class || type == Boolean.class) && item instanceof Boolean) {
            return item;
        }
        if (item instanceof Number) {
            Number number = (Number) item;
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
            boolean whole = number.doubleValue() == number.longValue();
            if (whole && (type == long.class || type == Long.class)) {
                return number.longValue();
            }
            if (whole && (type == int.class || type == Integer.class)
                    && number.longValue() == number.intValue()) {
                return number.intValue();
            }
        }
        throw new DatabaseException("Failed to convert value " + item + " of " + name + " to " + type.getName());
    }
}
