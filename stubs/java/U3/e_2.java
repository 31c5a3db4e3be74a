// Stand-in for the websocket client's exception (obfuscated).
package U3;

public class e_2 extends RuntimeException {
    public e_2(String message, Throwable cause) {
        super(message, cause);
    }
}
