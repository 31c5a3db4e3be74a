// Stand-in for a coroutine dispatcher (obfuscated): O = whether dispatching is needed, N = dispatch.
package W4;

public abstract class u_2 {
    public abstract boolean O();

    public abstract void N(Object context, Runnable block);
}
