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

import g0.t_2;

import common.ClickListener;

import app.igps.igpservicios.R;

import app.maps.MapsHelper;

import mehdi.sakout.fancybuttons.FancyButton;

public class ImageInfoFragment extends t_2 {
    @Override
    public final View x(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_information_image, viewGroup, false);
    }

    @Override // g0.t_2
    public final void J(View view) {
        ((TextView) view.findViewById(R.id.textCloseIcon)).setText(MapsHelper.toSpannedHtml(m().getString(R.string.warning_tex)));
        ((FancyButton) view.findViewById(R.id.btnCloseClose)).setOnClickListener(new ClickListener(11, this));
        ImageView imageView = (ImageView) view.findViewById(R.id.patronCloseImage);
        // The cast assumes the layout gives patronCloseImage a BitmapDrawable; any other drawable
        // type throws ClassCastException here.
        Bitmap bitmap = (Bitmap) (((BitmapDrawable) imageView.getDrawable()).getBitmap());
        Resources resources = m();
        // The layout's own bitmap is wrapped in G.c_2 with the fragment's resources, and 38.0F is
        // passed to a before the wrapper replaces the image.
        G.c_2 roundedBitmapDrawable = new G.c_2(resources, bitmap);
        roundedBitmapDrawable.a(38.0F);
        imageView.setImageDrawable(roundedBitmapDrawable);
    }
}
