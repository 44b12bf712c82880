/*
 * Stand-in for the Firebase Realtime Database client: a path into FirebaseDatabase's in-memory tree.
 */
package com.google.firebase.database;

import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> keys;

    DatabaseReference(FirebaseDatabase database, List<String> keys) {
        this.database = database;
        this.keys = keys;
    }

    /** Maps, lists, strings and numbers; null removes the value. */
    public void setValue(Object value) {
        database.set(keys, value);
    }

    /**
     * Returns nothing here. Firebase returns the listener.
     */
    public void addValueEventListener(ValueEventListener listener) {
        database.listen(listener, keys);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.deliver(listener, keys);
    }
}
