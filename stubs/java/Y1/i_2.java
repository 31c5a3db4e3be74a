// Stand-in for a GoogleApiManager connection (obfuscated): o records a failed connection.
package Y1;

import com.google.android.gms.common.ConnectionResult;

public class i_2 {
    public ConnectionResult failure;

    public void o(ConnectionResult result, Object exception) {
        this.failure = result;
    }
}
