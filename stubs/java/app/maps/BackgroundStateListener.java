// Stand-in for Firebase core's FirebaseApp.BackgroundStateChangeListener.
package app.maps;

public interface BackgroundStateListener {
    void onBackgroundStateChanged(boolean inBackground);
}
