// Stand-in for the measurement log (obfuscated): one channel per level.
package u2;

public class V extends Component {
    public final o5.b_2 v = new o5.b_2(6);
    public final o5.b_2 w = new o5.b_2(6);
    public final o5.b_2 y = new o5.b_2(5);
    public final o5.b_2 A = new o5.b_2(5);
    public final o5.b_2 B = new o5.b_2(4);
    public final o5.b_2 C = new o5.b_2(3);
    public final o5.b_2 D = new o5.b_2(2);

    public V(o0_2 owner) {
        super(owner);
    }

    /** Wraps an app id for logging. */
    public static Object s(String appId) {
        return appId;
    }
}
