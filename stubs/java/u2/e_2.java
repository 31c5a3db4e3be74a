// Stand-in for a measurement event (obfuscated): the app id q and the parameters s.
package u2;

public class e_2 {
    public final String q;
    public final Params s;

    public e_2(String appId, Object value) {
        this.q = appId;
        this.s = new Params(value);
    }

    public static class Params {
        public final Object value;

        public Params(Object value) {
            this.value = value;
        }

        public Object a() {
            return value;
        }
    }
}
