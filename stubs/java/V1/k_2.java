// Stand-in for a messenger IPC connection task (obfuscated): sends the queued requests.
package V1;

public class k_2 implements Runnable {
    public final m_2 connection;
    public final int kind;

    public k_2(m_2 connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
