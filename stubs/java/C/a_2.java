// Stand-in for a runnable of an androidx internal (obfuscated).
package C;

public interface a_2 extends Runnable {
}
