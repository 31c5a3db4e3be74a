// Stand-in for the measurement Install Referrer request (obfuscated): the package q, asked by the
// service r.r.
package u2;

public class e0_2 {
    public final String q;
    public final Holder r;

    public e0_2(String packageName, o0_2 service) {
        this.q = packageName;
        this.r = new Holder(service);
    }

    public static class Holder {
        public final o0_2 r;

        public Holder(o0_2 service) {
            this.r = service;
        }
    }
}
