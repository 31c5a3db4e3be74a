/*
 * Shows the planetarium screen: a title, an HTML-formatted address and description, the layout's
 * photo redrawn with rounded corners, and a share button handled by ClickListener.
 */
package app.igps.igpservicios;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import base.BaseActivity;
import common.ClickListener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import app.maps.MapsHelper;

import mehdi.sakout.fancybuttons.FancyButton;

public class PlanetariumActivity extends BaseActivity {

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_planetarium);
            final TextView title = findViewById(R.id.serviceTitle);
            title.setText(R.string.planetario_title_1);

            final TextView location = findViewById(R.id.serviceDescription);
            final TextView description = findViewById(R.id.serviceSubDescription);

            final String address = getString(R.string.planetario_address);
            // FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH puts a single line break after each
            // paragraph of the address.
            location.setText(
                    address == null
                            ? new SpannableString("")
                            : Html.fromHtml(address, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
            );
            description.setText(
                    MapsHelper.toSpannedHtml(getString(R.string.planetario_description))
            );

            final FancyButton shareButton = findViewById(R.id.shareWhatsAppButton);
            final ImageView imageView = findViewById(R.id.ivPlanetarioPicture);
            // The cast needs the layout image to be a BitmapDrawable; any other drawable type
            // throws ClassCastException here.
            final Bitmap sourceBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            final RoundedBitmapDrawable displayBitmap = RoundedBitmapDrawableFactory.create(getResources(), sourceBitmap);
            // Pixels, so the rounding shrinks in relative terms as the bitmap gets larger.
            final float cornerRadius = 120.f;
            displayBitmap.setCornerRadius(cornerRadius);
            // Replaces the layout drawable with the rounded copy built from the same bitmap.
            imageView.setImageDrawable(displayBitmap);
            // Index 0 with this activity chooses the share action inside ClickListener.
            shareButton.setOnClickListener(
                    new ClickListener(0, this)
            );

        }
    }
