// Stand-in for a coroutine state (obfuscated).
package X4;

public class d_2 {
}
