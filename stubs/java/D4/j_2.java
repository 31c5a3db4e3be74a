// Stand-in for the empty coroutine context (obfuscated).
package D4;

public final class j_2 {
    public static final j_2 q = new j_2();
}
