// Stand-in for Play services' DeferredLifecycleHelper step: a lifecycle call waiting for the delegate.
package dynamic;

public interface PendingStep {
    /** Lifecycle order of the step: 1 create, 2 create view, 4 start, 5 resume. */
    int getState();

    /** Runs the step on the host's delegate, which exists by then. */
    void run();
}
