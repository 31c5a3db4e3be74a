/*
 * One callback object serves three roles for a VolcanoDetailFragment: a permission result, the
 * map-loaded event and a generic result. It reads and writes the fragment's fields directly, such
 * as notification, reportUrl, the buttons, descriptionView, iconView, ravineKey and ravineLayout.
 * With action 1, the generic result is a snapshot File, which is shared with Spanish text built
 * from the notification's type. Any other action treats the result as a Ravine and shows the
 * ravine layout when its map URL is valid.
 */
package app.dortaro.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import app.igps.igpservicios.dortaro.models.CenvulNotification;
import app.igps.igpservicios.dortaro.models.Ravine;

import app.maps.MapsHelper;

import callbacks.ResultCallback;

import alerts.AshAlert;
import alerts.LaharAlert;
import alerts.VolcanicBulletin;

import com.google.android.gms.maps.GoogleMap;

import java.io.File;
import java.util.Objects;

public final class NotificationCallback implements ActivityResultCallback, ResultCallback, GoogleMap.OnMapLoadedCallback {
    /**
     * This value is read only by onResult, where 1 selects sharing and every other value selects
     * the Ravine branch.
     */
    public final int action;
    public final VolcanoDetailFragment fragment;

    public NotificationCallback(VolcanoDetailFragment volcanoDetailFragment, int i) {
        this.action = i;
        this.fragment = volcanoDetailFragment;
    }

    @Override
    public void onActivityResult(Object object) {
        // A permission-request result is a Boolean, and unboxing it here throws if it is null.
        Boolean granted = (Boolean) object;
        VolcanoDetailFragment fragment = this.fragment;
        if (granted.booleanValue()) {
            Log.i("g", "User grants permission");
            // The file is saved under a name that MapsHelper.fileNameOf derives from the same
            // report URL.
            MapsHelper.downloadFile(fragment.appContext, fragment.reportUrl, MapsHelper.fileNameOf(fragment.reportUrl));
            return;
        }
        Toast.makeText(fragment.appContext, "Conceder permisos para almacenamiento", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMapLoaded() {
        VolcanoDetailFragment fragment = this.fragment;
        // The progress bar is hidden only when a notification is set, but the buttons below are
        // wired and enabled in either case.
        if (fragment.notification != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        // Code 3 shares a map snapshot, and code 4 takes VolcanoClickListener's default report
        // branch. Both buttons stay disabled until the map has loaded, so a snapshot is never
        // requested before then.
        fragment.actionButton.setOnClickListener(new VolcanoClickListener(fragment, 3));
        fragment.reportButton.setOnClickListener(new VolcanoClickListener(fragment, 4));
        fragment.reportButton.setEnabled(true);
        fragment.actionButton.setEnabled(true);
    }

    @Override
    public void onResult(Object object) {
        String format;
        VolcanoDetailFragment fragment = this.fragment;
        switch (this.action) {
            case 1:
                // A null result skips sharing, but the view restore after this block still runs.
                if (object != null) {
                    File file = (File) object;
                    CenvulNotification notification = fragment.notification;
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/png");
                    Context requireContext = fragment.requireContext();
                    // The authority is the package name plus ".fileprovider". getUriForFile throws
                    // IllegalArgumentException if no FileProvider with that authority is declared.
                    Uri uri = FileProvider.getUriForFile(requireContext, requireContext.getPackageName() + ".fileprovider", file);
                    // notification is used without a null check here; VolcanoClickListener action
                    // 3 creates this callback only when it is non-null. A code with no local entry
                    // gives an empty volcano name.
                    VolcanoInfo info = VolcanoInfo.findByCode(notification.getVolcanoId());
                    String volcanoName = info != null ? info.name : "";
                    // Objects.equals also handles a null type. A null or unrecognised type leaves
                    // the text empty, but the image is still shared.
                    if (Objects.equals(notification.getType(), "bulletin")) {
                        VolcanicBulletin bulletin = notification.getVolcanicBulletin();
                        StringBuilder sb = new StringBuilder();
                        if (bulletin.drill) {
                            sb.append("*SIMULACRO*: BOLETÍN VULCANOLÓGICO ");
                            sb.append("\n");
                        } else {
                            sb.append("*BOLETÍN VULCANOLÓGICO* ");
                            sb.append("\n");
                        }
                        sb.append(MapsHelper.buildCenvulId(bulletin.number, volcanoName));
                        sb.append("\n");
                        sb.append("Volcán: ").append(volcanoName).append("\n");
                        String alertLabel = bulletin.alertLevel;
                        // This line capitalises only the first character, so "amarillo" becomes
                        // "Amarillo". alertLevel must be non-null and at least one character long.
                        String formatted = alertLabel.substring(0, 1).toUpperCase() + alertLabel.substring(1);
                        sb.append("Nivel de alerta: ").append(formatted).append("\n");
                        // The bulletin date is first normalised, then written out in Spanish date
                        // form.
                        sb.append("Emisión de boletín: ").append(MapsHelper.formatSpanishDate(MapsHelper.normalizeDate(bulletin.date))).append(" \n");
                        sb.append("Periodo de análisis: ").append(bulletin.analysisPeriod).append(" \n");
                        sb.append("Enlace de boletín: ").append(bulletin.pdfUrl);
                        format = sb.toString();
                    } else if (Objects.equals(notification.getType(), "lahar")) {
                        LaharAlert laharAlert = notification.getLaharAlert();
                        StringBuilder sb = new StringBuilder();
                        if (laharAlert.drill) {
                            sb.append("*SIMULACRO*: ALERTA DE LAHAR ");
                            sb.append("\n");
                        } else {
                            sb.append("*ALERTA DE LAHAR* ");
                            sb.append("\n");
                        }
                        sb.append("Volcán: ").append(volcanoName).append("\n");
                        sb.append("Fecha y hora: ").append(MapsHelper.normalizeDate(laharAlert.date)).append(" ").append(laharAlert.time).append("\n");
                        sb.append("Localización: ").append(laharAlert.ravine).append(" \n");
                        sb.append("Tipo de evento: ").append(laharAlert.type).append(" \n");
                        sb.append("Observaciones: ").append(laharAlert.observations).append(" \n");
                        format = sb.toString();
                    } else if (Objects.equals(notification.getType(), "ash")) {
                        AshAlert ashAlert = notification.getAshAlert();
                        StringBuilder sb = new StringBuilder();
                        if (ashAlert.drill) {
                            sb.append("*SIMULACRO*: ALERTA DE CENIZAS");
                            sb.append("\n");
                        } else {
                            sb.append("*ALERTA DE CENIZAS*");
                            sb.append("\n");
                        }
                        sb.append("Volcán: ").append(volcanoName).append("\n");
                        sb.append("Fecha y hora: ").append(MapsHelper.normalizeDate(ashAlert.date)).append(" ").append(ashAlert.time).append("\n");
                        sb.append("Áreas de posible afectación: ").append(ashAlert.affectedAreas).append(" \n");
                        sb.append("Tipo de evento: ").append(ashAlert.type).append(" \n");
                        sb.append("Dirección: ").append(ashAlert.direction).append(" \n");
                        // The radius is written as a lower bound, so a radio of 15 gives "Radio:
                        // Mayor a 15 km".
                        sb.append("Radio: Mayor a ").append(ashAlert.radio).append(" km");
                        sb.append("\n");
                        format = sb.toString();
                    } else {
                        format = "";
                    }
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    // The read grant lets the receiving app read the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.putExtra("android.intent.extra.SUBJECT", "Vigia - Última Información");
                    shareIntent.putExtra("android.intent.extra.TEXT", format);
                    // The chooser lets the user pick the receiving app. The intent carries the PNG
                    // stream, a subject and the text built above.
                    fragment.startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
                // This undoes what VolcanoClickListener code 3 did before the snapshot: the icon
                // view is hidden and the description is shown again.
                if (fragment.descriptionView != null && fragment.iconView != null) {
                    fragment.iconView.setVisibility(View.GONE);
                    fragment.descriptionView.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            default:
                // The assignment inside the condition stores the map URL in ravineKey even when it
                // is not a valid URL. VolcanoClickListener code 2 checks it again before playing
                // it as video.
                if (object != null && URLUtil.isValidUrl(fragment.ravineKey = ((Ravine) object).getMapUrl())) {
                    fragment.ravineLayout.setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
    }
}
