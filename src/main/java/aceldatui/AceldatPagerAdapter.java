package aceldatui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.igps.ui.EventListFragment;
import app.igps.ui.InfoFragment;

/**
 * The two ACELDAT pages: 0 is the list of accelerometric events, 1 the service information.
 */
public class AceldatPagerAdapter extends FragmentPagerAdapter {

    public AceldatPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new EventListFragment() : new InfoFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
