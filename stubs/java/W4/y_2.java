// Stand-in for the coroutine exception handling entry (obfuscated): h hands an uncaught exception
// to the thread's handler.
package W4;

public final class y_2 {
    public static void h(Object context, Throwable exception) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
