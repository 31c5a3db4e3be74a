/*
 * Builds a fixed legend screen that explains each earthquake field. onCreateView inflates the
 * layout and fills six description texts, each a bold Spanish label followed by its explanation.
 * It then clears the launcher badge count through ShortcutBadger, puts the Font Awesome asset font
 * on two text views and underlines six title views before returning the view. All of this runs in
 * one pass inside onCreateView, so the fragment must already be attached to its activity when the
 * system calls it.
 */
package earthquake;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.igps.igpservicios.R;

import androidx.fragment.app.Fragment;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

public class MagnitudeLegendFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_magnitudes, container, false);
        TextView magnitudeDescriptionView = view.findViewById(R.id.textView34);
        // Html.fromHtml turns the <b> tag into a bold span; this two-argument overload with
        // FROM_HTML_MODE_COMPACT needs API level 24 or higher.
        magnitudeDescriptionView.setText(Html.fromHtml("<b> Magnitud: </b>" +
                        " Cantidad de energía liberada en el foco sísmico y expresada en la escala de Magnitud Momento (Mw).",
                Html.FROM_HTML_MODE_COMPACT));

        TextView datetimeDescriptionView = view.findViewById(R.id.textView35);
        datetimeDescriptionView.setText(Html.fromHtml("<b> Fecha y hora local: </b>" +
                        " Día, mes, año y hora local de ocurrencia del sismo.",
                Html.FROM_HTML_MODE_COMPACT));

        TextView referenceDescriptionView = view.findViewById(R.id.textView36);
        referenceDescriptionView.setText(Html.fromHtml("<b> Referencia: </b>" +
                        " Ubicación del epicentro del sismo con relación a plaza de armas de la ciudad/localidad más cercana.",
                Html.FROM_HTML_MODE_COMPACT));

        TextView depthDescriptionView = view.findViewById(R.id.textView37);
        depthDescriptionView.setText(Html.fromHtml("<b> Profundidad: </b>" +
                        " Profundidad del foco sísmico por debajo de la superficie.",
                Html.FROM_HTML_MODE_COMPACT));

        TextView intensityDescriptionView = view.findViewById(R.id.textView38);
        intensityDescriptionView.setText(Html.fromHtml("<b> Intensidad: </b>" +
                        " Intensidad de sacudimiento del suelo de acuerdo a la escala de Mercalli o modificada.",
                Html.FROM_HTML_MODE_COMPACT));

        TextView latlongDescriptionView = view.findViewById(R.id.textView39);
        latlongDescriptionView.setText(Html.fromHtml("<b> Latitud y longitud: </b>" +
                        " Coordenadas geográficas que indican la ubicación del sismo.",
                Html.FROM_HTML_MODE_COMPACT));

        // Passed to ShortcutBadger unchanged, including when getContext() returns null.
        Context context = getContext();

        try {
            // A ShortcutBadgeException thrown here is caught and logged only at DEBUG when the "ShortcutBadger" tag
            // is loggable. A failure never stops the view from being returned.
            ShortcutBadger.removeCountOrThrow(context);
        } catch (ShortcutBadgeException localShortcutBadgeException) {
            // Without the loggable check, the failure would be logged every time; here it is
            // silent unless DEBUG logging is on for the tag.
            if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                Log.d("ShortcutBadger", "Unable to execute badge", localShortcutBadgeException);
            }
        }

        // This line requires getActivity() to return a non-null context, since its assets are read directly.
        Typeface myfont = Typeface.createFromAsset(getActivity().getAssets(), "fontawesome-webfont.ttf");
        // Only these two views get the asset font; every other text keeps its layout typeface.
        TextView intensityIconView = view.findViewById(R.id.textView8);
        TextView reportIconView = view.findViewById(R.id.textView9);
        intensityIconView.setTypeface(myfont);
        reportIconView.setTypeface(myfont);

        TextView magnitudeTitleView = view.findViewById(R.id.magnitude_title1);
        TextView datetimeTitleView = view.findViewById(R.id.magnitude_title2);
        TextView referenceTitleView = view.findViewById(R.id.magnitude_title3);
        // The title ids skip 4, 6 and 8; only these six views are underlined.
        TextView depthTitleView = view.findViewById(R.id.magnitude_title5);
        TextView intensityTitleView = view.findViewById(R.id.magnitude_title7);
        TextView latlonTitleView = view.findViewById(R.id.magnitude_title9);

        // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds the underline and keeps flags
        // already set; assigning the flag alone would clear them.
        magnitudeTitleView.setPaintFlags(magnitudeTitleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        datetimeTitleView.setPaintFlags(datetimeTitleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        referenceTitleView.setPaintFlags(referenceTitleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        depthTitleView.setPaintFlags(depthTitleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        intensityTitleView.setPaintFlags(intensityTitleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        latlonTitleView.setPaintFlags(latlonTitleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The view is returned whatever happened with the badge call above.
        return view;
    }
}
