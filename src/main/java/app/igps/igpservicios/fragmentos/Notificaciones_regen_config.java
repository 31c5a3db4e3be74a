/*
 * Shows a notification settings screen, restores each choice from small private text files and
 * lets the user pick a custom sound. onCreateView inflates the layout and reads the vibrate,
 * notify, type and ringtone files into the string fields. From those values it sets the radio
 * buttons, the status label, an extra layout and the custom-sound button. Only after that does it
 * attach a CheckedChangeListener to each of the three radio groups. The custom-sound button opens
 * the system ringtone picker with request code 1, and onActivityResult stores the chosen URI in
 * the ringtone file that the next onCreateView reads back.
 */
package app.igps.igpservicios.fragmentos;

import listeners.CheckedChangeListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.igps.igpservicios.R;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Notificaciones_regen_config extends Fragment {
    /**
     * Made visible only when the stored vibrate value is exactly "no".
     */
    public RelativeLayout layou1;

    /**
     * Starts hidden and is shown only when the stored type is "personalizado" or is not one of the
     * known type values.
     */
    public Button boton_audio_personalizado;

    /**
     * Name of the private file that holds the picked ringtone URI as text. onActivityResult writes
     * it, and onCreateView reads it into strsong.
     */
    public final String RING_TONE_FILES = "ring_tone_file_regen";
    public Uri uri;
    /**
     * These start as empty strings, so a missing file still leaves a non-null value for the equals
     * checks in onCreateView.
     */
    public String stringval="",stringnot="",stringtip="",strsong="";

    public Notificaciones_regen_config() {
    }

    /**
     * Handles the ringtone picker's reply. It persists the picked URI only for a successful result
     * with the picker's request code, and it keeps the URI in the uri field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the picker may return no data when it is cancelled, and no URI when silent is chosen
        if (data == null || data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) == null) {
            return;
        }
        Uri Servico = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        Log.d("valok47475",String.valueOf(resultCode));
        Log.d("valok47476",String.valueOf(requestCode));



        // Request code 1 is the code the custom-sound button passes when it starts the picker; a
        // reply with any other code is not written to the file.
        if ( resultCode == Activity.RESULT_OK) {

            if (requestCode == 1) {
                 uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                uri.getUserInfo();
                String tubo = RingtoneManager.getRingtone(getContext(),uri).getTitle(getContext());


                try {
                    // MODE_PRIVATE replaces any earlier content, so the file holds only the latest
                    // URI string. The string has no newline, so the line-joining read in
                    // onCreateView returns it unchanged.
                    FileOutputStream fOut = requireActivity().openFileOutput(RING_TONE_FILES,    Context.MODE_PRIVATE);
                    fOut.write(uri.toString().getBytes());
                    fOut.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }else{
            Log.d("valok4747","do");
        }
        // The field is set from the picked extra whatever the result code. It therefore reflects
        // the last reply even when nothing was saved.
        uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        String tubo = RingtoneManager.getRingtone(getContext(),uri).getTitle(getContext());




    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }
    public Button estado;


    public RadioButton no5,no51;
    public RadioButton si6,si61;
    public RadioButton no53,no532,no533;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view lookup below depends on this layout containing the listed ids; a missing id
        // would give null and fail at the first call on that view.
        final View view = inflater.inflate(R.layout.fragment_notificaciones_regen, container, false);

        estado = view.findViewById(R.id.valorestado);
        layou1 = view.findViewById(R.id.layou1_regen);
        boton_audio_personalizado = view.findViewById(R.id.boton_audio_personalizado_regen);
        boton_audio_personalizado.setVisibility(View.GONE);
        // Builds the system ringtone picker request. TYPE_ALL lists every ringtone type.
        boton_audio_personalizado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Change ringtone");
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
                // Hides the default-ringtone entry, so the user has to choose a specific sound.
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
                // This code has to match the requestCode check in onActivityResult, or the picked
                // sound is never stored.
                startActivityForResult(intent, 1);
            }
        });

        no5 = view.findViewById(R.id.no_regen);
        no51 = view.findViewById(R.id.yes_regen);
        si6 = view.findViewById(R.id.si2_regen);
        si61 = view.findViewById(R.id.no2_regen);
        no53 = view.findViewById(R.id.n1_regen);
        no532 = view.findViewById(R.id.n2_regen);
        no533 = view.findViewById(R.id.n3_regen);

        // Each read joins lines with no separator, so a value comes back as a single line. A
        // missing file leaves the field as it was, which is empty on first creation.
        try {
            // openFileInput reads from the app's private file area, the same area openFileOutput
            // writes the ringtone file to.
            FileInputStream fis = requireActivity().openFileInput("vibrar_file_regen");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            stringval = sb.toString();


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis2 = requireActivity().openFileInput("notificar_file_regen");
            InputStreamReader isr = new InputStreamReader(fis2);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            stringnot = sb.toString();


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fis3 = requireActivity().openFileInput("tipo_file_regen");
            InputStreamReader isr = new InputStreamReader(fis3);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            stringtip = sb.toString();


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Reads back the URI string saved by onActivityResult; before any pick, strsong stays
            // "".
            FileInputStream fis4 = requireActivity().openFileInput(RING_TONE_FILES);
            InputStreamReader isr = new InputStreamReader(fis4);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            strsong = sb.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // the token file is read through, but its content is not kept
        try {
            FileInputStream fis5 = requireActivity().openFileInput("eltoken_regen");
            InputStreamReader isr = new InputStreamReader(fis5);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        si6 = view.findViewById(R.id.si2_regen);
        si61 = view.findViewById(R.id.no2_regen);

        Log.d("valor ring/tone",strsong);



        String vangino = stringval;
        String vangino1 = stringnot;
        String vangino2 = stringtip;


        // A missing notify, vibrate or type file leaves "", which the else branches handle. Values
        // are compared with equals. "si" shows the connected state, and any other text shows
        // disconnected.
        if (vangino1.equals("si")) {
            si6.setChecked(true);
            si61.setChecked(false);
            estado.setBackgroundColor(Color.parseColor("#00C990"));
            estado.setText("conectado");
        } else {
            si6.setChecked(false);
            si61.setChecked(true);
            estado.setBackgroundColor(Color.parseColor("#FF0035"));
            estado.setText("desconectado");
        }
        // When the vibrate value is "no", this checks no5 and shows layou1. Any other value,
        // including "" when the file is missing, checks no51 and hides layou1.
        if (vangino.equals("no")) {
            no5.setChecked(true);
            no51.setChecked(false);
            layou1.setVisibility(View.VISIBLE);


        } else {
            no5.setChecked(false);
            no51.setChecked(true);
            layou1.setVisibility(View.GONE);


        }
        // Maps the stored type to one of three buttons: "alarma" to no53, "notificacion" to no532,
        // and anything else to no533 with the custom-sound button shown. For example, a first run
        // with no type file gives "", which falls to the last branch and behaves like
        // "personalizado".
        if (vangino2.equals("alarma")) {
            no53.setChecked(true);
            no532.setChecked(false);
            no533.setChecked(false);

        }else if (vangino2.equals("notificacion")) {
            no53.setChecked(false);
            no532.setChecked(true);
            no533.setChecked(false);


        }else if (vangino2.equals("personalizado")) {
            no53.setChecked(false);
            no532.setChecked(false);
            no533.setChecked(true);
            boton_audio_personalizado.setVisibility(View.VISIBLE);


        }else{
            no53.setChecked(false);
            no532.setChecked(false);
            no533.setChecked(true);
            boton_audio_personalizado.setVisibility(View.VISIBLE);


        }


        // The listeners are attached only after the restored states are set, so the setChecked
        // calls above never reach them. Each group gets its own index: 0, 1 or 2.
        RadioGroup grupo = view.findViewById(R.id.rd1_regen);
        grupo.setOnCheckedChangeListener(new CheckedChangeListener(0));

        RadioGroup grupo2 = view.findViewById(R.id.rd2_regen);
        grupo2.setOnCheckedChangeListener(new CheckedChangeListener(1));

        RadioGroup grupo3 = view.findViewById(R.id.rd3_regen);
        grupo3.setOnCheckedChangeListener(new CheckedChangeListener(2));
        return view;
    }


}
