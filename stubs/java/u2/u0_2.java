// Stand-in for a measurement event holder (obfuscated): a is the service manager.
package u2;

public class u0_2 {
    public final J1_2 a;

    public u0_2(J1_2 manager) {
        this.a = manager;
    }
}
