// Stand-in for the GetTokenCompletionListener of Firebase Realtime Database's
// core.Context.wrapAuthTokenProvider: the executor to answer on and the callback to answer.
package work;

public final class CallbackTask {
    public final Object executor;
    public final Object payload;

    public CallbackTask(Object executor, Object payload) {
        this.executor = executor;
        this.payload = payload;
    }
}
