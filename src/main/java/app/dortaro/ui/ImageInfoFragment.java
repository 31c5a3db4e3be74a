/*
 * Shows an information screen whose warning text comes from an HTML string resource, whose close
 * button gets a ClickListener with code 11, and whose image is redrawn with rounded corners.
 * onCreateView only inflates the layout. onViewCreated then looks up views in that inflated tree,
 * so the layout must hold these ids, and its image must already have a BitmapDrawable.
 */
package app.dortaro.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import common.ClickListener;

import app.igps.igpservicios.R;

import app.maps.MapsHelper;

import mehdi.sakout.fancybuttons.FancyButton;

public class ImageInfoFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The last argument is false, so the inflated view is returned without being added to the
        // container; the fragment manager attaches it.
        return layoutInflater.inflate(R.layout.fragment_information_image, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.textCloseIcon)).setText(MapsHelper.toSpannedHtml(getResources().getString(R.string.warning_tex)));
        ((FancyButton) view.findViewById(R.id.btnCloseClose)).setOnClickListener(new ClickListener(11, this));
        ImageView imageView = view.findViewById(R.id.patronCloseImage);
        // This cast needs the ImageView's drawable to be a BitmapDrawable. Any other drawable
        // throws ClassCastException, and a missing drawable throws NullPointerException.
        Bitmap bitmap = (Bitmap) (((BitmapDrawable) imageView.getDrawable()).getBitmap());
        Resources resources = getResources();
        // The layout's own bitmap is wrapped in a RoundedBitmapDrawable with the fragment's
        // resources, with a corner radius of 38.0F, before the wrapper replaces the image.
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        roundedBitmapDrawable.setCornerRadius(38.0F);
        imageView.setImageDrawable(roundedBitmapDrawable);
    }
}
