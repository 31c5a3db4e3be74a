// Stand-in for Play services' ConnectionResult (obfuscated): r is the status code, 0 success.
package W1;

public class b_2 {
    public final int r;

    public b_2(int status) {
        this.r = status;
    }
}
