// Stand-in for Firebase Realtime Database's ConnectionAuthTokenProvider.GetTokenCallback.
package reporting;

public interface PendingReport {
    void onSuccess(String token);
}
