// Stand-in for a messenger IPC request (obfuscated): a is its id.
package V1;

public class n_2 {
    public final int a;
    public o_2 failure;

    public n_2(int id) {
        this.a = id;
    }

    public void b(o_2 failure) {
        this.failure = failure;
    }
}
