// Stand-in for firebase-common's DelegatingScheduledFuture completer: the future a scheduled
// Callable's result resolves (ActionRunnable kind 13).
package threading;

import futures.ResolvableFuture;

public class CallbackFuture extends ResolvableFuture {
}
