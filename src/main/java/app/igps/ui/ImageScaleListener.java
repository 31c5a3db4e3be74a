/*
 * Handles pinch gestures for StationImageActivity by multiplying the activity's shared scaleFactor
 * by each gesture step. It clamps the result to 0.1 through 5.0 and applies it to the image view
 * on both axes.
 */
package app.igps.ui;

import android.util.Log;
import android.view.ScaleGestureDetector;

import app.igps.igpservicios.aceldat.StationImageActivity;

public final class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final StationImageActivity activity;

    public ImageScaleListener(StationImageActivity stationImageActivity) {
        this.activity = stationImageActivity;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        StationImageActivity stationImageActivity = this.activity;
        stationImageActivity.scaleFactor = stationImageActivity.scaleFactor * scaleGestureDetector.getScaleFactor();
        Log.d("StationImageActivity", "ScaleFactor: " + stationImageActivity.scaleFactor);
        // The log above shows the unclamped value; for example 4.0 × 1.5 = 6.0 is logged, then
        // stored as 5.0.
        stationImageActivity.scaleFactor = Math.max(0.1f, Math.min(stationImageActivity.scaleFactor, 5.0f));
        stationImageActivity.imageView.setScaleX(stationImageActivity.scaleFactor);
        stationImageActivity.imageView.setScaleY(stationImageActivity.scaleFactor);
        return true;
    }
}
