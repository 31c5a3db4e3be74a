package tasks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One class behind several roles, told apart by kind. Kind 0: a marker's info window for
 * map.fragment.MapCallbackStub, holding the view to show and the text set into it. Kind 20: the
 * snapshot callback of a VolcanoDetailFragment (view) that composes the map snapshot and the
 * detail card into a PNG in the external cache and hands the file, or null, to the
 * callbacks.ResultCallback (text).
 */
public class CallbackTask implements GoogleMap.SnapshotReadyCallback {
    public final int kind;
    public final Object view;
    public final Object text;

    public CallbackTask(int kind, Object view, Object text) {
        this.kind = kind;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        app.dortaro.ui.VolcanoDetailFragment fragment = (app.dortaro.ui.VolcanoDetailFragment) view;
        callbacks.ResultCallback callback = (callbacks.ResultCallback) text;
        try {
            View decorView = fragment.requireActivity().getWindow().getDecorView();
            decorView.setDrawingCacheEnabled(true);
            // A mutable copy: the canvas below draws on it after the cache is released.
            Bitmap screenshot = decorView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
            decorView.setDrawingCacheEnabled(false);

            Canvas canvas = new Canvas(screenshot);
            if (bitmap != null) {
                int[] mapCoords = new int[2];
                fragment.mapContainer.getLocationOnScreen(mapCoords);
                canvas.drawBitmap(bitmap, mapCoords[0], mapCoords[1], null);
            }
            // The card is drawn over the map where the two overlap.
            int[] cardCoords = new int[2];
            fragment.cardView.getLocationOnScreen(cardCoords);
            fragment.cardView.setDrawingCacheEnabled(true);
            Bitmap card = fragment.cardView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
            fragment.cardView.setDrawingCacheEnabled(false);
            canvas.drawBitmap(card, cardCoords[0], cardCoords[1], null);

            File file = new File(fragment.requireContext().getExternalCacheDir(), "screenshot_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            callback.onResult(file);
        } catch (IOException e) {
            Log.e("CallbackTask", "IOException sharing screenshot " + e.getMessage());
            callback.onResult(null);
        }
    }
}
