/*
 * Restores a settings screen from files ending in _sismos in the app's private storage and records
 * a picked ringtone. onCreateView inflates the layout and reads each file whole into a field. It
 * uses the vibrar, notificar and tipo strings to check radio buttons, set the color and label of
 * estadoButton, and show or hide tonePanel and personalizarButton. The saved ringtone text is
 * parsed straight into ringtoneUri. onActivityResult later replaces that value with each picked
 * URI and, for a successful result with request code 1, writes it back to ringToneFileName.
 */
package app.igps.igpservicios.fragmentos;

import common.ClickListener;

import listeners.CheckedChangeListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.Ringtone;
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

import app.igps.igpservicios.R;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Notificaciones_sismos_config extends Fragment {

    /**
     * Bound only in onCreateView and null before it; each newly inflated view replaces the earlier
     * references.
     */
    public RadioButton offRadio, onRadio, vibrarYesRadio,  vibrarNoRadio, alarmaRadio, notificacionRadio, personalizadoRadio;
    public Button estadoButton;
    public RelativeLayout tonePanel;

    /**
     * They start empty, so an unreadable file still leaves a non-null String for the equals
     * checks, which then choose vibrarYesRadio, offRadio and personalizadoRadio.
     */
    public String vibrarSetting="",notificarSetting="",tipoSetting="";

    /**
     * File name shared by the writer in onActivityResult and the reader in onCreateView. Renaming
     * it orphans any URI already saved.
     */
    public final String ringToneFileName = "ring_tone_file_sismos";
    /**
     * Set at two points: parsed from the saved file in onCreateView, then replaced in
     * onActivityResult by each picked URI. If the file is missing it stays null until a pick
     * arrives.
     */
    public Uri ringtoneUri;
    public Button personalizarButton;

    // creación del fragmento: lee los argumentos
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when no Bundle was attached, which this check guards against
        // before getString.
        if (getArguments() != null) {

            String mParam1 = getArguments().getString("param1");

            String mParam2 = getArguments().getString("param2");
        }
    }

    // crea la vista del fragmento
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View vista =  inflater.inflate(R.layout.fragment_notificaciones_sismos_config, container, false);
        // Needed before the notificar check, which sets this button's background color and text.
        estadoButton = vista.findViewById(R.id.estado_button);

        tonePanel = vista.findViewById(R.id.tone_panel);

        //Personalizar tono
        personalizarButton = vista.findViewById(R.id.personalizar_button);
        // Hidden until the tipo check shows it for personalizado or for an unrecognized value.
        personalizarButton.setVisibility(View.GONE);
        // This screen passes 8. The dortaro screen passes 9 for its own button.
        personalizarButton.setOnClickListener(new ClickListener(8,this));

        Button parar_button = vista.findViewById(R.id.button_parar_fragment_ss);

        offRadio 		= vista.findViewById(R.id.off_radio);
        onRadio 		= vista.findViewById(R.id.on_radio);
        offRadio 		= vista.findViewById(R.id.off_radio);
        onRadio 		= vista.findViewById(R.id.on_radio);

        vibrarYesRadio 				= vista.findViewById(R.id.vibrar_yes_radio);
        vibrarNoRadio 					 	= vista.findViewById(R.id.vibrar_no_radio);
        alarmaRadio 	= vista.findViewById(R.id.alarma_radio);
        notificacionRadio 			= vista.findViewById(R.id.notificacion_radio);
        personalizadoRadio 	= vista.findViewById(R.id.personalizado_radio);

        try {
            // This and the following reads use one pattern: open the named private file, append
            // each line with its break removed, and store the text. A missing file prints a stack
            // trace and leaves the field at its earlier value.
            FileInputStream fis = getActivity().openFileInput("vibrar_file_sismos");
            InputStreamReader isr = new InputStreamReader(fis);

            BufferedReader bufferedReader = new BufferedReader(isr);
            // Joining with no separator means a file containing alarma and a trailing newline
            // yields alarma, which matches the equals checks.
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            vibrarSetting  = sb.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fis = getActivity().openFileInput("notificar_file_sismos");
            InputStreamReader isr = new InputStreamReader(fis);

            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            notificarSetting  = sb.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            FileInputStream fis = getActivity().openFileInput("tipo_file_sismos");
            InputStreamReader isr = new InputStreamReader(fis);

            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            tipoSetting  = sb.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Holds the URI string written by onActivityResult. No newline is written there, so
            // this read returns the same text.
            FileInputStream fis = getActivity().openFileInput(ringToneFileName);
            InputStreamReader isr = new InputStreamReader(fis);

            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            // Only a missing or unreadable file leaves ringtoneUri unset here; any text that was
            // read is parsed as it stands.
            ringtoneUri = Uri.parse(sb.toString());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        //OBTENEMOS EL TOKEN
        try {
            FileInputStream fis = getActivity().openFileInput("eltoken_sismos");
            InputStreamReader isr = new InputStreamReader(fis);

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



        // Prints the tipo text before it is matched; an empty value in the log means the file was
        // missing or blank.
        Log.d("valor32",tipoSetting);

        // Only no checks vibrarNoRadio and shows tonePanel; every other value, empty included,
        // checks vibrarYesRadio and hides the panel.
        if(vibrarSetting.equals("no")){
            vibrarYesRadio.setChecked(false);
            vibrarNoRadio.setChecked(true);
            tonePanel.setVisibility(View.VISIBLE);
        }else {
            vibrarYesRadio.setChecked(true);
            vibrarNoRadio.setChecked(false);
            tonePanel.setVisibility(View.GONE);
        }


        // Only si gives the first color and conectado; any other value, such as an empty string
        // from a missing file, gives the second color and desconectado.
        if(notificarSetting.equals("si")){
            onRadio.setChecked(true);
            offRadio.setChecked(false);
            estadoButton.setBackgroundColor(Color.parseColor("#00C990"));
            estadoButton.setText("conectado");
        }else {
            onRadio.setChecked(false);
            offRadio.setChecked(true);
            estadoButton.setBackgroundColor(Color.parseColor("#FF0035"));
            estadoButton.setText("desconectado");
        }


        // Matching is exact and case sensitive. The final else mirrors personalizado, so an empty
        // or unknown value still checks personalizadoRadio and reveals personalizarButton.
        if(tipoSetting.equals("alarma")){

            alarmaRadio.setChecked(true);
            notificacionRadio.setChecked(false);
            personalizadoRadio.setChecked(false);

        }else if(tipoSetting.equals("notificacion")){

            alarmaRadio.setChecked(false);
            notificacionRadio.setChecked(true);
            personalizadoRadio.setChecked(false);

        }else if(tipoSetting.equals("personalizado")){

            alarmaRadio.setChecked(false);
            notificacionRadio.setChecked(false);
            personalizadoRadio.setChecked(true);
            personalizarButton.setVisibility(View.VISIBLE);
        }else {
            alarmaRadio.setChecked(false);
            notificacionRadio.setChecked(false);
            personalizadoRadio.setChecked(true);
            personalizarButton.setVisibility(View.VISIBLE);
        }



        ((RadioGroup)vista.findViewById(R.id.Vibrar_radio_group)).setOnCheckedChangeListener(new CheckedChangeListener(3));
        ((RadioGroup)vista.findViewById(R.id.Notificaciones_radio_group)).setOnCheckedChangeListener(new CheckedChangeListener(4));
        ((RadioGroup)vista.findViewById(R.id.Tipo_alerta_radio_group)).setOnCheckedChangeListener(new CheckedChangeListener(5));
        return  vista;
    }

    // resultado del selector de tono
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // al cancelar el selector no se reciben datos, y la opción de silencio no trae URI
        if (data == null || data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) == null) {
            return;
        }

        Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        Log.d("valok47475", String.valueOf(resultCode));
        Log.d("valok47476", String.valueOf(requestCode));


        // comprueba si la operación fue exitosa
        if(resultCode == Activity.RESULT_OK){
            // Only request code 1 is written to the file; RESULT_OK with any other code skips the
            // write yet still updates ringtoneUri further down.
            if(requestCode == 1){

                ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                ringtoneUri.getUserInfo();
                Ringtone ringtone = RingtoneManager.getRingtone(getContext(), ringtoneUri);
                ringtone.getTitle(getContext());


                try {

                    // MODE_PRIVATE overwrites earlier content, so only the latest URI remains,
                    // stored as getBytes output in the default charset with no separator.
                    FileOutputStream fos = getActivity().openFileOutput(ringToneFileName, Context.MODE_PRIVATE);
                    fos.write(ringtoneUri.toString().getBytes());
                    fos.close();

                } catch (FileNotFoundException e) {
                    // Failures are only printed; the in-memory ringtoneUri keeps the new pick
                    // whatever happened to the file.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        } // fin if
        else { // resultado fallido de la operación
            // Taken for any result other than RESULT_OK; the code after this if still applies the
            // URI.
            Log.d("valok4747","do");

        } // fin else


        // Runs for every result that carries a picked URI, whatever the result or request code.
        ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        Ringtone ringtone = RingtoneManager.getRingtone(getContext(), ringtoneUri);
        ringtone.getTitle(getContext());

    }
}
