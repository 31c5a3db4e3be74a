package seismology;

import androidx.fragment.app.Fragment;

/**
 * The seismology information page whose button opens the national seismological centre's site
 * through common.ClickListener(6, this).
 */
public class SeismologyFragment extends Fragment {
}
