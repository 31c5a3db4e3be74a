/*
 * Runs one of two jobs on its own thread, chosen by kind and fed by payload. Kind 0 treats payload
 * as the splash screen, waits 1750 ms and then opens the main activity. Any other kind treats
 * payload as a map of query parameters and sends a one-shot HTTP GET ping with them, logging
 * failures instead of throwing them. Both fields are set once and only read in run, so the task
 * carries everything it needs and is started with start().
 */
package common;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.igps.igpservicios.MainActivity;
import app.igps.igpservicios.SplashScreen;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

public final class BackgroundTask extends Thread {
    public final int kind;
    /**
     * Must match kind: a SplashScreen for 0, otherwise a HashMap whose keys and values are
     * Strings. A wrong type fails with ClassCastException at the cast in run.
     */
    public final Object payload;

    public BackgroundTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Intent intent;
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                SplashScreen splashScreen = (SplashScreen) payload;
                // The main screen is opened after the wait, also when the wait fails.
                try {
                    try {
                        Thread.sleep(1750L);
                    } catch (InterruptedException e) {
                        // An interrupt only shortens the wait; it is logged, and the launch below
                        // still runs.
                        Log.w("SplashScreen", "Error: " + e.getMessage());
                    }
                } catch (Throwable th) {
                    // Reached only when the wait throws something other than InterruptedException.
                    // The main activity is still launched, and then the throwable is rethrown,
                    // which ends the thread.
                    try {
                        Intent mainIntent = new Intent(splashScreen, MainActivity.class);
                        PendingIntent.getActivity(splashScreen.getApplicationContext(), 1, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
                    } catch (Exception e) {
                        Log.e("SplashScreen", "Error sending pending intent to FirstActivity:Main: " + e.getMessage());
                        splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
                    }
                    throw th;
                }
                try {
                    Intent mainIntent = new Intent(splashScreen, MainActivity.class);
                    PendingIntent.getActivity(splashScreen.getApplicationContext(), 1, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
                    return;
                } catch (Exception e) {
                    Log.e("SplashScreen", "Error sending pending intent to FirstActivity:Main: " + e.getMessage());
                    // If sending the PendingIntent fails, the activity is started directly from
                    // the splash screen instead.
                    intent = new Intent(splashScreen, MainActivity.class);
                    splashScreen.startActivity(intent);
                    return;
                }
            default:
                HashMap hashMap = (HashMap) payload;
                Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
                // Each map entry becomes one query parameter after the fixed ones, in the map's
                // iteration order. The value cast happens before the try below, so a non-String
                // value ends the thread with ClassCastException.
                for (String key : (Set<String>) hashMap.keySet()) {
                    buildUpon.appendQueryParameter(key, (String) hashMap.get(key));
                }
                String uri = buildUpon.build().toString();
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(uri).openConnection();
                    try {
                        // getResponseCode performs the request. Only 200 to 299 count as success,
                        // so 204 passes silently while 301 or 404 is logged as a warning.
                        int responseCode = httpURLConnection.getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            StringBuilder warning = new StringBuilder(uri.length() + 65);
                            warning.append("Received non-success response code ").append(responseCode).append(" from pinging URL: ").append(uri);
                            Log.w("HttpUrlPinger", warning.toString());
                        }
                    } finally {
                        httpURLConnection.disconnect();
                    }
                } catch (IndexOutOfBoundsException e) {
                    String message = e.getMessage();
                    StringBuilder parseError = new StringBuilder(String.valueOf(message).length() + uri.length() + 32);
                    parseError.append("Error while parsing ping URL: ").append(uri).append(". ").append(message);
                    Log.w("HttpUrlPinger", parseError.toString(), e);
                } catch (IOException | RuntimeException e) {
                    String message = e.getMessage();
                    StringBuilder pingError = new StringBuilder(String.valueOf(message).length() + uri.length() + 27);
                    pingError.append("Error while pinging URL: ").append(uri).append(". ").append(message);
                    Log.w("HttpUrlPinger", pingError.toString(), e);
                }
                return;
        }
    }
}
