// Stand-in for WindowInsetsCompat.Impl (package-private in the library).
package N;

public interface n0_2 {
    /** isConsumed. */
    boolean m();
}
