// Stand-in for a library task callback (ActionRunnable kind 9): it gets the computed value, and a
// failure goes to its completion.
package suppliers;

public abstract class ResultCallback {
    public final Completion completion;

    protected ResultCallback(Completion completion) {
        this.completion = completion;
    }

    public abstract void onResult(Object value);

    /** Where a failed computation is reported. */
    public interface Completion {
        void fail(Exception exception);
    }
}
