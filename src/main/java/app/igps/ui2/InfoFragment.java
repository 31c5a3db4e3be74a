/*
 * Shows the volcanic-inference information screen. onCreateView inflates fragment_info.
 * onViewCreated fills the text from an HTML string resource, rounds the corners of the image the
 * layout already sets, and wires the send button to a ClickListener built with code 10 and this
 * fragment.
 */
package app.igps.ui2;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.igps.igpservicios.R;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import app.maps.MapsHelper;
import common.ClickListener;

import mehdi.sakout.fancybuttons.FancyButton;

public class InfoFragment extends Fragment {

    public FancyButton sendButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        sendButton = view.findViewById(R.id.botonenviar);

        TextView textViewInferenciaVolcanica = view.findViewById(R.id.text_inferencia_volcanica);
        textViewInferenciaVolcanica.setText(
                MapsHelper.toSpannedHtml(
                        getResources().getString(R.string.inferencia_volcanica)
                )
        );

        ImageView imageViewInferenciaVolcanica = view.findViewById(R.id.imageView3);

        Drawable drawable = imageViewInferenciaVolcanica.getDrawable();
        // The cast requires the layout's image to be a BitmapDrawable. Any other drawable type
        // throws ClassCastException here.
        Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
        Resources res = getResources();
        RoundedBitmapDrawable rbd = RoundedBitmapDrawableFactory.create(res, bm);
        // The radius is in pixels, so its size on screen depends on density: at density 2.0, 38 px
        // is 19 dp.
        rbd.setCornerRadius(38);

        imageViewInferenciaVolcanica.setImageDrawable(rbd);

        sendButton.setOnClickListener(new ClickListener(10, this));
    }
}
