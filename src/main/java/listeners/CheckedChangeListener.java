/*
 * Turns a radio choice on a notification settings screen into one stored word, then updates a
 * widget on the same screen and writes the word to a private file. kind picks both the set of view
 * ids (the regen screen's own or the shared one) and the file name, which is a group prefix plus a
 * service suffix. Nothing is read back here; the file only ever holds the latest word written.
 */
package listeners;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import app.igps.igpservicios.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a choice of the notification settings screens to the app-private file that the screen
 * reads back when its view is created, and shows the matching state at once. kind / 3 is the
 * screen (0 regen, 1 sismos, 2 dortaro) and kind % 3 the group: 0 vibrate ("si"/"no"), 1 notify
 * ("si"/"no"), 2 alert type ("alarma", "notificacion" or "personalizado").
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Indexed by kind / 3, so only kinds 0 to 8 have a service; a larger kind throws
     * ArrayIndexOutOfBoundsException when the file name is built.
     */
    private static final String[] SERVICES = {"regen", "sismos", "dortaro"};

    public final int kind;

    public CheckedChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Kinds 0 to 2 use the regen screen's ids; kinds 3 to 8 share one set of ids, so the
        // sismos and dortaro screens differ only in the file name.
        boolean regen = kind < 3;
        // The widgets to update sit outside the group, so they are found from the root view.
        View root = group.getRootView();
        String file;
        String value;
        switch (kind % 3) {
            case 0:
                file = "vibrar_file_";
                // Any id other than the yes button counts as "no", including -1 when the group is
                // cleared.
                value = checkedId == (regen ? R.id.yes_regen : R.id.vibrar_yes_radio) ? "si" : "no";
                View tonePanel = root.findViewById(regen ? R.id.layou1_regen : R.id.tone_panel);
                if (tonePanel != null) {
                    // The tone panel shows only while vibration is off; screens without the panel
                    // skip this step.
                    tonePanel.setVisibility(value.equals("no") ? View.VISIBLE : View.GONE);
                }
                break;
            case 1:
                file = "notificar_file_";
                value = checkedId == (regen ? R.id.si2_regen : R.id.on_radio) ? "si" : "no";
                Button estado = root.findViewById(regen ? R.id.valorestado : R.id.estado_button);
                if (estado != null) {
                    // Green with "conectado" when notifying, red with "desconectado" otherwise.
                    estado.setBackgroundColor(Color.parseColor(value.equals("si") ? "#00C990" : "#FF0035"));
                    estado.setText(value.equals("si") ? "conectado" : "desconectado");
                }
                break;
            default:
                file = "tipo_file_";
                // A checked id that matches neither the alarm nor the notification button, a
                // cleared group included, is stored as "personalizado".
                if (checkedId == (regen ? R.id.n1_regen : R.id.alarma_radio)) {
                    value = "alarma";
                } else if (checkedId == (regen ? R.id.n2_regen : R.id.notificacion_radio)) {
                    value = "notificacion";
                } else {
                    value = "personalizado";
                }
                View customize = root.findViewById(regen ? R.id.boton_audio_personalizado_regen : R.id.personalizar_button);
                if (customize != null) {
                    // The customise button is shown only for "personalizado".
                    customize.setVisibility(value.equals("personalizado") ? View.VISIBLE : View.GONE);
                }
                break;
        }
        // For example, kind 4 gives 4 % 3 = 1 and 4 / 3 = 1, so the file is
        // "notificar_file_sismos". MODE_PRIVATE replaces the old contents, and try-with-resources
        // closes the stream.
        try (FileOutputStream out = group.getContext().openFileOutput(file + SERVICES[kind / 3], Context.MODE_PRIVATE)) {
            out.write(value.getBytes());
        } catch (IOException e) {
            // A failed write is only logged; the widgets already show the new choice while the
            // file keeps the old one.
            Log.e("CheckedChangeListener", "Could not save " + file + SERVICES[kind / 3], e);
        }
    }
}
