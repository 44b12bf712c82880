/*
 * Stand-in for the Firebase Realtime Database client, which is not served here, and its server,
 * which cannot run here: one tree in memory, shared by getInstance(). It starts empty, or from the
 * realtime-database JSON export that the system property "firebase.database.json" names.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class FirebaseDatabase {
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    /** Firebase's key order: integer keys ascending first, then the others as strings. */
    private static final Comparator<String> KEY_ORDER = Comparator
            .comparing((String key) -> !key.matches("-?\\d{1,9}"))
            .thenComparing(key -> key.matches("-?\\d{1,9}") ? Integer.parseInt(key) : 0)
            .thenComparing(Comparator.naturalOrder());
    private static FirebaseDatabase instance;

    private Object root;
    private final Map<ValueEventListener, List<String>> listeners = new LinkedHashMap<>();

    /**
     * Needs no FirebaseApp here, unlike Firebase, whose getInstance throws IllegalStateException
     * before one is initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String export = System.getProperty("firebase.database.json");
            if (export != null) {
                try {
                    instance.root = tree(MAPPER.readValue(new File(export), Object.class));
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + export, e);
                }
            }
        }
        return instance;
    }

    /**
     * Accepts any characters here, unlike Firebase, which rejects paths containing '.', '#', '$',
     * '[' or ']'.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Arrays.stream(path.split("/"))
                .filter(key -> !key.isEmpty()).collect(Collectors.toList()));
    }

    /** Replaces the value at keys and calls back each listener whose value the write changed. */
    void set(List<String> keys, Object value) {
        Object before = root;
        root = put(root, keys, 0, tree(MAPPER.convertValue(value, Object.class)));
        listeners.forEach((listener, path) -> {
            if (!Objects.equals(get(before, path), get(root, path))) {
                deliver(listener, path);
            }
        });
    }

    void listen(ValueEventListener listener, List<String> keys) {
        listeners.put(listener, keys);
        deliver(listener, keys);
    }

    /** Calls back on the main thread, after the caller returns, with the value as it is now. */
    void deliver(ValueEventListener listener, List<String> keys) {
        DataSnapshot snapshot = new DataSnapshot(get(root, keys));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private static Object get(Object node, List<String> keys) {
        for (String key : keys) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** Copies the nodes along keys, so that a tree once read never changes. */
    private static Object put(Object node, List<String> keys, int depth, Object value) {
        if (depth == keys.size()) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            copy.putAll((Map<String, Object>) node);
        }
        String key = keys.get(depth);
        Object child = put(copy.get(key), keys, depth + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Turns lists and maps into maps in key order, leaving out null children as Firebase does. */
    private static Object tree(Object value) {
        if (value instanceof List) {
            Map<Integer, Object> byIndex = new HashMap<>();
            for (Object element : (List<?>) value) {
                byIndex.put(byIndex.size(), element);
            }
            value = byIndex;
        }
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> node = new TreeMap<>(KEY_ORDER);
        ((Map<?, ?>) value).forEach((key, child) -> {
            Object converted = tree(child);
            if (converted != null) {
                node.put(String.valueOf(key), converted);
            }
        });
        return node.isEmpty() ? null : node;
    }
}
