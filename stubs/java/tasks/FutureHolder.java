// Stand-in for firebase-common's holder of the future a scheduled Callable resolves.
package tasks;

import threading.CallbackFuture;

public final class FutureHolder {
    public final CallbackFuture future = new CallbackFuture();
}
