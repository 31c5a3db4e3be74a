// Stand-in for Firebase Realtime Database's empty node, used as "no priority".
package snapshot;

public final class NullPriority extends Node {
    public static final NullPriority INSTANCE = new NullPriority();

    private NullPriority() {
        super(null);
    }

    @Override
    public Node getPriority() {
        return this;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
