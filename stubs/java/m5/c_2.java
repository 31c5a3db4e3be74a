// Stand-in for Analytics measurement's trigger-URI registration callback (obfuscated name, which R8
// also gave the Maps SDK's GoogleMap; that one stands in as com.google.android.gms.maps.GoogleMap):
// s the registrar, r_3 the URI record (typed as the map delegate it shares a hierarchy with), H the
// failure, W the success bookkeeping.
package m5;

public class c_2 {
    public final support.MapDelegate r_3;

    public c_2(support.MapDelegate record) {
        this.r_3 = record;
    }

    public Object s;
    public Throwable registrationFailure;
    public boolean registered;

    public final void H(Throwable failure) {
        registrationFailure = failure;
    }

    public final void W() {
        registered = true;
    }
}
