/*
 * Stand-in for the Firebase Realtime Database client: the value at a path when it was read.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** In the tree's key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    /** Maps an object onto the class's public fields; null when the value is not an object. */
    public <T> T getValue(Class<T> valueType) {
        // A non-object gives null here, where Firebase throws a DatabaseException.
        return value instanceof Map ? FirebaseDatabase.MAPPER.convertValue(value, valueType) : null;
    }
}
