// Stand-in for a GoogleApiManager connection (obfuscated): o records a failed connection.
package Y1;

public class i_2 {
    public W1.b_2 failure;

    public void o(W1.b_2 result, Object exception) {
        this.failure = result;
    }
}
