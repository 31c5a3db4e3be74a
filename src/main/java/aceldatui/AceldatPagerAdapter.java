package aceldatui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.igps.ui.EventListFragment;
import app.igps.ui.InfoFragment;

/**
 * The two ACELDAT pages: 0 is the service information, 1 the list of accelerometric events (the
 * page the screen opens on).
 */
public class AceldatPagerAdapter extends FragmentPagerAdapter {

    public AceldatPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new InfoFragment() : new EventListFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
