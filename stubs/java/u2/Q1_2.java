// Stand-in for a measurement app record (obfuscated).
package u2;

public class Q1_2 {
}
