package earthquakes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.igps.igpservicios.censis.models.Earthquake;

import earthquake.EarthquakeDetailFragment;

import java.io.File;
import java.util.Locale;

/**
 * Shares the composed screenshot of an earthquake's detail screen (written by
 * CallbackHandler.onSnapshotReady) together with the earthquake's text, then shows the title
 * again in place of the icon that ActionClickListener swapped in before the snapshot.
 */
public final class ScreenshotShareCallback {
    private final EarthquakeDetailFragment fragment;
    private final Earthquake earthquake;

    public ScreenshotShareCallback(EarthquakeDetailFragment fragment, Earthquake earthquake) {
        this.fragment = fragment;
        this.earthquake = earthquake;
    }

    /** A null file (the screenshot could not be written) shares nothing. */
    public void share(File file) {
        Context context = fragment.getContext();
        if (file != null && context != null) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sismo - Última Información");
            intent.putExtra(Intent.EXTRA_TEXT, text());
            fragment.startActivity(Intent.createChooser(intent, "Share via"));
        }
        if (fragment.titleView != null && fragment.iconView != null) {
            fragment.iconView.setVisibility(android.view.View.GONE);
            fragment.titleView.setVisibility(android.view.View.VISIBLE);
        }
    }

    private String text() {
        if (earthquake == null) {
            return "";
        }
        return earthquake.getReport() + "\n"
                + "Fecha y hora: " + earthquake.getDateTimeForUi() + "\n"
                + "Magnitud: " + String.format(Locale.getDefault(), "%.1f", earthquake.getMagnitude()) + "\n"
                + "Profundidad: " + earthquake.getDepth() + "km" + "\n"
                + "Referencia: " + earthquake.getReference() + "\n"
                + "Intensidad: " + earthquake.getIntensities();
    }
}
