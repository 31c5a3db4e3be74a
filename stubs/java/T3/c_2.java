// Stand-in for Firebase Realtime Database's snapshot.ChildKey: one child name, ordered as the
// database orders names (names that are 32-bit integers first, by value, then the rest as text).
package T3;

public final class c_2 implements Comparable<c_2> {
    public final String q;

    public c_2(String name) {
        this.q = name;
    }

    private Integer intValue() {
        try {
            int value = Integer.parseInt(q);
            return String.valueOf(value).equals(q) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public int compareTo(c_2 other) {
        Integer x = intValue(), y = other.intValue();
        if (x != null && y != null) return Integer.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return q.compareTo(other.q);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).q.equals(q);
    }

    @Override
    public int hashCode() {
        return q.hashCode();
    }

    @Override
    public String toString() {
        return q;
    }
}
