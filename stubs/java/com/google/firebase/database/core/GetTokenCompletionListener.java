// Stand-in for the core.TokenProvider.GetTokenCompletionListener of Firebase Realtime Database's
// core.Context.wrapAuthTokenProvider: the executor to answer on and the callback to answer.
package com.google.firebase.database.core;

public final class GetTokenCompletionListener {
    public final Object executor;
    public final Object callback;

    public GetTokenCompletionListener(Object executor, Object callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
