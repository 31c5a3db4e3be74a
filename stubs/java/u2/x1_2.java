// Stand-in for a measurement trigger URI record (obfuscated; R8 placed it in the map delegate's
// hierarchy, which is why the code reaches it through that field): q is the URI.
package u2;

public class x1_2 extends support.MapDelegate {
    public String q;

    public x1_2(android.os.IBinder remote) {
        super(remote);
    }
}
