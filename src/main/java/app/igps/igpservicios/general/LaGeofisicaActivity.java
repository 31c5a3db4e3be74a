/*
 * Static information screen: it sets a bold-styled toolbar title and replaces the logo already
 * shown in the ImageView with a rounded-corner copy of the same bitmap.
 */
package app.igps.igpservicios.general;

import app.igps.igpservicios.R;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import base.BaseActivity;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

public class LaGeofisicaActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_la_geofisica);
        ((TextView) findViewById(R.id.toolbar_title)).setText(Html.fromHtml("La <b>Geofísica</b>", 63));
        ImageView imageView = findViewById(R.id.igp_logo_circle);
        // The layout must give this ImageView a BitmapDrawable, or the cast throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        Resources res = getResources();
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(res, bitmap);
        // The radius is fixed in pixels, not derived from the bitmap, so the logo's final shape
        // depends on its size.
        drawable.setCornerRadius(120.0f);
        imageView.setImageDrawable(drawable);
    }
}
