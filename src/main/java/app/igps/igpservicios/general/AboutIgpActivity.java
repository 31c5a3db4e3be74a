/*
 * Builds the "about" screen: a bold-styled toolbar title, a description rendered from a string
 * resource through MapsHelper, and a rounded copy of the logo that the layout already puts in the
 * ImageView. Four buttons each get a NavigationClickListener built with an integer code (0, 1, 2
 * or 5) and this activity, which handles the click.
 */
package app.igps.igpservicios.general;

import app.igps.igpservicios.R;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import base.BaseActivity;
import base.NavigationClickListener;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import app.maps.MapsHelper;

public class AboutIgpActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_igp);
        ((TextView) findViewById(R.id.toolbar_title)).setText(Html.fromHtml("Acerca del <b>IGP</b>", 63));
        ((TextView) findViewById(R.id.instituto_description)).setText(MapsHelper.toSpannedHtml(getResources().getString(R.string.instituto_about)));
        ImageView imageView = findViewById(R.id.igp_logo_circle);
        // The cast requires the layout to give this ImageView a BitmapDrawable; any other drawable
        // type throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        Resources res = getResources();
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(res, bitmap);
        // The radius is a fixed number and is not derived from the bitmap's size, so how round the
        // logo looks depends on the image's dimensions.
        drawable.setCornerRadius(120.0f);
        imageView.setImageDrawable(drawable);
        findViewById(R.id.about_la_geofisica_button).setOnClickListener(new NavigationClickListener(0, this));
        findViewById(R.id.about_organos_linea_button).setOnClickListener(new NavigationClickListener(1, this));
        findViewById(R.id.about_observatorios_button).setOnClickListener(new NavigationClickListener(2, this));
        findViewById(R.id.about_social_networks_button).setOnClickListener(new NavigationClickListener(5, this));
    }
}
