// Stand-in for Firebase Realtime Database's connection.ConnectionAuthTokenProvider.GetTokenCallback
// (nested in the SDK).
package com.google.firebase.database.connection;

public interface GetTokenCallback {
    void onSuccess(String token);
}
