// Stand-in for a measurement consent value (obfuscated).
package u2;

public enum x0_2 {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
