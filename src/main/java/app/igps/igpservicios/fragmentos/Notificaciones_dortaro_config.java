/*
 * Restores a settings screen from text files in the app's private storage and saves the ringtone a
 * picker returns. onCreateView inflates the layout and reads each file whole into a String field.
 * It then uses those strings to check radio buttons, set the color and label of estadoButton, and
 * show or hide tonePanel and personalizarButton. A file that cannot be opened only prints a stack
 * trace and leaves its field empty, so each check falls to its fallback branch. onActivityResult
 * writes the picked URI to ringToneFileName, and the next onCreateView reads it back into
 * ringToneSetting.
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

/**
 * Settings screen whose choices are restored from app-private files ending in _dortaro. It also
 * stores the URI of a picked ringtone in ringToneFileName.
 */
public class Notificaciones_dortaro_config extends Fragment {


    /**
     * Public and bound only in onCreateView, so they are null before the view exists and refer to
     * the newest inflated view after each call.
     */
    public RadioButton offRadio, onRadio, vibrarYesRadio,  vibrarNoRadio, alarmaRadio, notificacionRadio, personalizadoRadio;
    public Button estadoButton;
    public Button personalizarButton;
    public RelativeLayout tonePanel;

    /**
     * Filled from the _dortaro files in onCreateView. They start empty, so a file that cannot be
     * opened keeps the empty string, and the equals checks then pick vibrarYesRadio, offRadio and
     * personalizadoRadio.
     */
    public String vibrarSetting="",notificarSetting="",tipoSetting="",ringToneSetting="";

    /**
     * The same name is used for writing in onActivityResult and for reading in onCreateView.
     * Changing it loses any saved URI.
     */
    public final String ringToneFileName = "ring_tone_file_dortaro";
    /**
     * Assigned only in onActivityResult from the picker extra; the saved copy read in onCreateView
     * goes to ringToneSetting, not here.
     */
    public Uri ringtoneUri;

    // creación del fragmento: lee los argumentos
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when no Bundle was set on the fragment, so the guard keeps
        // getString from being called on null.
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
        View vista =  inflater.inflate(R.layout.fragment_notificaciones_dortaro_config, container, false);
        // Bound before the settings are read because the notificar check further down sets this
        // button's color and text.
        estadoButton = vista.findViewById(R.id.estado_button);



        tonePanel = vista.findViewById(R.id.tone_panel);

        personalizarButton = vista.findViewById(R.id.personalizar_button);
        // Starts hidden; only the tipo check further down makes it visible again.
        personalizarButton.setVisibility(View.GONE);
        // The listener gets 9 and this fragment; the sismos screen builds its own with 8.
        personalizarButton.setOnClickListener(new ClickListener(9, this));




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
            // Each read block below follows the same steps: openFileInput opens a private file by
            // name, every line is appended with its line break dropped, and the joined text goes
            // into a field. If the file does not exist, FileNotFoundException is caught, its trace
            // printed, and the field keeps its earlier value.
            FileInputStream fis = getActivity().openFileInput("vibrar_file_dortaro");
            InputStreamReader isr = new InputStreamReader(fis);

            BufferedReader bufferedReader = new BufferedReader(isr);
            // Lines are joined with nothing between them, so a file holding si followed by a
            // newline yields si, which the exact equals checks below need.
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
            FileInputStream fis = getActivity().openFileInput("notificar_file_dortaro");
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
            FileInputStream fis = getActivity().openFileInput("tipo_file_dortaro");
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
            FileInputStream fis = getActivity().openFileInput(ringToneFileName);
            InputStreamReader isr = new InputStreamReader(fis);

            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            bufferedReader.close();
            // Holds the text saved by onActivityResult. That text has no trailing newline, so the
            // URI comes back unchanged.
            ringToneSetting  = sb.toString();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Prints the stored URI text, which is empty when no ringtone has been saved yet.
        Log.d("valor ring/tone",ringToneSetting);

        //OBTENEMOS EL TOKEN
        try {
            FileInputStream fis = getActivity().openFileInput("eltoken_dortaro");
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






        // Only the exact text no checks vibrarNoRadio and shows tonePanel; an empty, si or any
        // other value checks vibrarYesRadio and hides the panel.
        if(vibrarSetting.equals("no")){
            vibrarYesRadio.setChecked(false);
            vibrarNoRadio.setChecked(true);
            tonePanel.setVisibility(View.VISIBLE);
        }else {
            vibrarYesRadio.setChecked(true);
            vibrarNoRadio.setChecked(false);
            tonePanel.setVisibility(View.GONE);
        }


        // Only si gives estadoButton the first color and the label conectado; a missing file, for
        // example, leaves an empty string and gets the second color with desconectado.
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


        // Three exact values each check one radio. The last else repeats the personalizado branch,
        // so a missing file or a value like ALARMA (equals is case sensitive) also checks
        // personalizadoRadio and shows personalizarButton.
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



        ((RadioGroup)vista.findViewById(R.id.Vibrar_radio_group)).setOnCheckedChangeListener(new CheckedChangeListener(6));
        ((RadioGroup)vista.findViewById(R.id.Notificaciones_radio_group)).setOnCheckedChangeListener(new CheckedChangeListener(7));
        ((RadioGroup)vista.findViewById(R.id.Tipo_alerta_radio_group)).setOnCheckedChangeListener(new CheckedChangeListener(8));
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
            // Only request code 1 saves to the file; a successful result with any other code skips
            // the save but still reaches the assignment after this if.
            if(requestCode == 1){

                ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                ringtoneUri.getUserInfo();
                Ringtone ringtone = RingtoneManager.getRingtone(getContext(), ringtoneUri);
                ringtone.getTitle(getContext());


                try {

                    // MODE_PRIVATE replaces any earlier content, so the file holds just the latest
                    // URI, encoded with the default charset by getBytes.
                    FileOutputStream fos = getActivity().openFileOutput(ringToneFileName, Context.MODE_PRIVATE);
                    fos.write(ringtoneUri.toString().getBytes());
                    fos.close();

                } catch (FileNotFoundException e) {
                    // A failed write is only printed; ringtoneUri in memory still holds the new
                    // pick even if the file does not.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        } // fin if
        else { // resultado fallido de la operación
            // Reached for any result other than RESULT_OK; the URI is still applied after this if.
            Log.d("valok4747","do");

        } // fin else


        // Reached for any result with a picked URI, including failed results and other request
        // codes.
        ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        Ringtone ringtone = RingtoneManager.getRingtone(getContext(), ringtoneUri);
        ringtone.getTitle(getContext());

    }

}
