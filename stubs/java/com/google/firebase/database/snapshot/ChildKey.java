// Stand-in for Firebase Realtime Database's snapshot.ChildKey: one child name, ordered as the
// database orders names (names that are 32-bit integers first, by value, then the rest as text).
package com.google.firebase.database.snapshot;

public final class ChildKey implements Comparable<ChildKey> {
    public static final ChildKey MIN = new ChildKey("[MIN_NAME]");
    public static final ChildKey MAX = new ChildKey("[MAX_KEY]");

    public final String key;

    public ChildKey(String name) {
        this.key = name;
    }

    private Integer intValue() {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public int compareTo(ChildKey other) {
        Integer x = intValue(), y = other.intValue();
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && ((ChildKey) o).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
