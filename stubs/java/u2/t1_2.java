// Stand-in for the measurement session tracker (obfuscated).
package u2;

public class t1_2 extends Component {
    public final Session u = new Session();

    public t1_2(o0_2 owner) {
        super(owner);
    }

    public static class Session {
        public long started;

        public void d() {
            started = System.currentTimeMillis();
        }
    }
}
