// Stand-in for an unidentified library class whose static state flags ActionRunnable kind 7 reads.
package host;

public final class HostActivity {
    public static int STATE_FLAGS;
}
