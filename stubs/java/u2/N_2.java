// Stand-in for the measurement app identity (obfuscated): package, installer, version, app id.
package u2;

import java.util.List;

public class N_2 extends Component {
    public final long y;
    public final long z;
    public String s;
    public String v;
    public String t;
    public int u;
    public String w;
    public long x;
    public String D;
    public List A;
    public int C;

    public N_2(o0_2 owner, long sdkVersion, long dynamiteVersion) {
        super(owner);
        this.y = sdkVersion;
        this.z = dynamiteVersion;
    }

    /** The app id used for debug logging. */
    public String q() {
        return s;
    }

    /** The Google app id. */
    public String r() {
        return D;
    }
}
