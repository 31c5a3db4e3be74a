package seismology;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.igps.igpservicios.R;

import common.ClickListener;

/**
 * The seismology information page whose button opens the national seismological centre's site
 * through common.ClickListener(6, this).
 */
public class SeismologyFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seismology, container, false);
        view.findViewById(R.id.seismology_web_button).setOnClickListener(new ClickListener(6, this));
        return view;
    }
}
