/*
 * Builds the information screen: inflates its layout, renders the information string as HTML into
 * a text view, wires two buttons to external web pages and rounds the corners of the logo. Pages
 * open through an implicit VIEW intent, with a toast when no app can handle it.
 */
package app.igps.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import mehdi.sakout.fancybuttons.FancyButton;

import app.maps.MapsHelper;

public class InfoFragment extends Fragment {
    public FancyButton formButton;
    public FancyButton igpButton;

    /**
     * Static so that ButtonClickListener can call it with the fragment it holds. If no browsable
     * activity matches the link, ActivityNotFoundException is caught and a toast is shown instead
     * of the exception escaping.
     */
    public static void openUrl(InfoFragment frag, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setData(Uri.parse(url));

            frag.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Context context = frag.getActivity();
            Toast.makeText(context, "No se ha encontrado un navegador compatible", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(de.igpdev.aceldatperu.R.layout.fragment_info, container, false);
        ((TextView) inflate.findViewById(de.igpdev.aceldatperu.R.id.info_text)).setText(MapsHelper.toSpannedHtml(getResources().getString(de.igpdev.aceldatperu.R.string.information)));
        this.igpButton = inflate.findViewById(de.igpdev.aceldatperu.R.id.igp_button);
        this.formButton = inflate.findViewById(de.igpdev.aceldatperu.R.id.form_button);

        // The numbers 0 and 1 select which of ButtonClickListener's two fixed pages each button
        // opens.
        this.igpButton.setOnClickListener(new ButtonClickListener(this, 0));

        this.formButton.setOnClickListener(new ButtonClickListener(this, 1));
        ImageView imageView = inflate.findViewById(de.igpdev.aceldatperu.R.id.about_logo);
        Drawable drawable = imageView.getDrawable();
        // The cast requires the layout to give the logo a bitmap drawable; any other drawable type
        // throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Resources resources = getResources();
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        // The radius is in pixels of the bitmap drawable, not dp, so the visible rounding varies
        // with screen density.
        roundedDrawable.setCornerRadius(38);
        imageView.setImageDrawable(roundedDrawable);

        return inflate;
    }
}
