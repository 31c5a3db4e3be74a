/*
 * Handles clicks for many screens through a single View.OnClickListener. The constructor stores an
 * action code and a target object, and onClick casts the target to the type that code expects and
 * acts on it. The actions open web pages in a browser, start or finish activities, open ringtone
 * pickers from notification settings fragments, post a handler message, run a close action, or
 * collapse a toolbar's expanded action view. A target of the wrong type for its code fails with
 * ClassCastException on the click, so both values must be chosen together.
 */
package common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.igps.igpservicios.PlanetariumActivity;
import app.igps.igpservicios.aceldat.EventRegistersActivity;
import app.igps.igpservicios.aceldat.PdfReportActivity;
import app.igps.igpservicios.aceldat.ReportMapActivity;
import app.igps.igpservicios.fragmentos.Notificaciones_regen_config;
import app.igps.igpservicios.fragmentos.Notificaciones_sismos_config;
import app.igps.igpservicios.fragmentos.Notificaciones_dortaro_config;

import action.CloseAction;

import dialog.DialogController;

import androidx.fragment.app.Fragment;


import app.igps.ui.EventListFragment;

import app.igps.ui2.InfoFragment;

import seismology.SeismologyFragment;

import app.dortaro.ui.ImageInfoFragment;


// One listener class shared by several buttons; action selects what a click does.
public final class ClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 14 each have a case; any other value treats target as a Toolbar.
     */
    public final int action;
    /**
     * The activity, fragment or helper the action works on. It is held for the listener's
     * lifetime, so it stays reachable while the view keeps this listener.
     */
    public final Object target;

    public ClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns on its own, so no case falls through into the next.
        switch (this.action) {
            case 0:
                PlanetariumActivity activity = (PlanetariumActivity) this.target;
                // If no app can open the page, startActivity throws ActivityNotFoundException and
                // a short toast is shown instead.
                try {
                    Intent planetariumIntent = new Intent();
                    // Adding BROWSABLE means only activities that declare that category can
                    // receive the link.
                    planetariumIntent.setAction("android.intent.action.VIEW");
                    planetariumIntent.addCategory("android.intent.category.BROWSABLE");
                    planetariumIntent.setData(Uri.parse("https://teleticket.com.pe/planetario-nacional"));
                    activity.startActivity(planetariumIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No se ha encontrado un navegador compatible", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                EventRegistersActivity eventRegistersActivity = (EventRegistersActivity) this.target;
                // ReportMapActivity receives the data under the extra key REGISTER and must read
                // it with that key.
                Intent reportIntent = new Intent(eventRegistersActivity, ReportMapActivity.class);
                // registersJson is read at click time, so the report shows whatever the activity
                // holds when the button is pressed.
                reportIntent.putExtra("REGISTER", eventRegistersActivity.registersJson);
                // The report screen is started on top, and EventRegistersActivity stays open.
                eventRegistersActivity.startActivity(reportIntent);
                return;
            case 2:
                Intent aceldatIntent = new Intent();
                aceldatIntent.setAction("android.intent.action.VIEW");
                aceldatIntent.addCategory("android.intent.category.BROWSABLE");
                aceldatIntent.setData(Uri.parse("https://www.igp.gob.pe/servicios/aceldat-peru/reportes-registros-acelerometricos"));
                // Unlike case 0, the intent is built outside the try, so only startActivity can
                // lead to the toast.
                try {
                    ((EventListFragment) this.target).startActivity(aceldatIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(((EventListFragment) this.target).getContext(), "No se ha encontrado un navegador compatible", Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                ((PdfReportActivity) this.target).finish();
                return;
            case 4:
                // A new thread is created on each click, so onClick returns at once and repeated
                // clicks start several threads. The listener, the clicked view, 8 and false are
                // handed to TaskRunnable.
                new Thread(new TaskRunnable(this, view, 8, false)).start();
                return;
            case 5:
                ((ReportMapActivity) this.target).finish();
                return;
            case 6:
                // Cases 6, 10 and 11 follow case 0's pattern from a fragment. The intent is built
                // and started inside the try, so only a missing browser leads to the toast, which
                // uses the fragment's context.
                Fragment seismologyFragment = (SeismologyFragment) this.target;
                try {
                    Intent seismologyIntent = new Intent();
                    seismologyIntent.setAction("android.intent.action.VIEW");
                    seismologyIntent.addCategory("android.intent.category.BROWSABLE");
                    seismologyIntent.setData(Uri.parse("https://www.igp.gob.pe/servicios/centro-sismologico-nacional/"));
                    seismologyFragment.startActivity(seismologyIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(seismologyFragment.getContext(), "No se ha encontrado un navegador compatible", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 7:
                Fragment regenConfig = (Notificaciones_regen_config) this.target;
                // Cases 7, 8 and 9 differ only in the fragment type. Each opens the system
                // ringtone picker listing ringtones while preselecting the default notification
                // sound.
                Intent regenPicker = new Intent("android.intent.action.RINGTONE_PICKER");
                regenPicker.putExtra("android.intent.extra.ringtone.TYPE", RingtoneManager.TYPE_RINGTONE);
                regenPicker.putExtra("android.intent.extra.ringtone.TITLE", "Seleccionar Ringtone");
                // The picker opens on the current default notification sound. requireContext
                // throws IllegalStateException if the fragment is detached.
                regenPicker.putExtra("android.intent.extra.ringtone.EXISTING_URI", RingtoneManager.getActualDefaultRingtoneUri(regenConfig.requireContext(), RingtoneManager.TYPE_NOTIFICATION));
                // Request code 1 lets the fragment's onActivityResult tell the picker's reply
                // apart from other results.
                regenConfig.startActivityForResult(regenPicker, 1);
                // This log line runs right after the picker is requested, before any choice is
                // made, because startActivityForResult does not wait.
                Log.d("valok", "ringtone");
                return;
            case 8:
                Fragment sismosConfig = (Notificaciones_sismos_config) this.target;
                Intent sismosPicker = new Intent("android.intent.action.RINGTONE_PICKER");
                sismosPicker.putExtra("android.intent.extra.ringtone.TYPE", RingtoneManager.TYPE_RINGTONE);
                sismosPicker.putExtra("android.intent.extra.ringtone.TITLE", "Seleccionar Ringtone");
                sismosPicker.putExtra("android.intent.extra.ringtone.EXISTING_URI", RingtoneManager.getActualDefaultRingtoneUri(sismosConfig.requireContext(), RingtoneManager.TYPE_NOTIFICATION));
                sismosConfig.startActivityForResult(sismosPicker, 1);
                Log.d("valok", "ringtone");
                return;
            case 9:
                Fragment dortaroConfig = (Notificaciones_dortaro_config) this.target;
                Intent dortaroPicker = new Intent("android.intent.action.RINGTONE_PICKER");
                dortaroPicker.putExtra("android.intent.extra.ringtone.TYPE", RingtoneManager.TYPE_RINGTONE);
                dortaroPicker.putExtra("android.intent.extra.ringtone.TITLE", "Seleccionar Ringtone");
                dortaroPicker.putExtra("android.intent.extra.ringtone.EXISTING_URI", RingtoneManager.getActualDefaultRingtoneUri(dortaroConfig.requireContext(), RingtoneManager.TYPE_NOTIFICATION));
                dortaroConfig.startActivityForResult(dortaroPicker, 1);
                Log.d("valok", "ringtone");
                return;
            case 10:
                Fragment repositoryFragment = (InfoFragment) this.target;
                try {
                    Intent repositoryIntent = new Intent();
                    repositoryIntent.setAction("android.intent.action.VIEW");
                    repositoryIntent.addCategory("android.intent.category.BROWSABLE");
                    repositoryIntent.setData(Uri.parse("https://repositorio.igp.gob.pe/"));
                    repositoryFragment.startActivity(repositoryIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(repositoryFragment.getContext(), "No se ha encontrado un navegador compatible", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 11:
                Fragment volcanologyFragment = (ImageInfoFragment) this.target;
                try {
                    Intent volcanologyIntent = new Intent();
                    volcanologyIntent.setAction("android.intent.action.VIEW");
                    volcanologyIntent.addCategory("android.intent.category.BROWSABLE");
                    volcanologyIntent.setData(Uri.parse("https://www.igp.gob.pe/servicios/centro-vulcanologico-nacional/"));
                    volcanologyFragment.startActivity(volcanologyIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(volcanologyFragment.getContext(), "No se ha encontrado un navegador compatible", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 12:
                com.google.android.material.datepicker.j_2 calendar = (com.google.android.material.datepicker.j_2) this.target;
                // The field is read once. A value of 2 makes the call pass 1 and a value of 1
                // makes it pass 2, so repeated clicks flip between the two; any other value makes
                // the click do nothing.
                int selector = calendar.p0;
                if (selector == 2) {
                    calendar.X(1);
                    return;
                } else if (selector == 1) {
                    calendar.X(2);
                    return;
                } else {
                    return;
                }
            case 13:
                DialogController controller = (DialogController) this.target;
                // Sends a message with what 1 and the provider as obj to the controller's handler.
                // The handler processes it later on its own looper, not inside this click.
                controller.handler.obtainMessage(1, controller.messageProvider).sendToTarget();
                return;
            case 14:
                ((CloseAction) this.target).execute();
                return;
            default:
                Toolbar toolbar = (Toolbar) this.target;
                // Only a toolbar that currently shows an expanded action view is collapsed;
                // otherwise the click has no effect.
                Toolbar presenter = toolbar.hasExpandedActionView() ? toolbar : null;
                Toolbar actionView = presenter;
                if (actionView != null) {
                    actionView.collapseActionView();
                    return;
                }
                return;
        }
    }
}
