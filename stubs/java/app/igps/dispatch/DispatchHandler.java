// Stand-in for an R8-merged library lambda; kind 20 is Firebase Messaging AutoInit's handler for
// "data collection default changed" events (nothing publishes them here).
package app.igps.dispatch;

public final class DispatchHandler {
    public final int kind;

    public DispatchHandler(int kind) {
        this.kind = kind;
    }
}
