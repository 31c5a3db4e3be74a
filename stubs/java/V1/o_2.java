// Stand-in for the messenger IPC failure (obfuscated).
package V1;

public class o_2 extends Exception {
    public o_2(String message, Throwable cause) {
        super(message, cause);
    }
}
