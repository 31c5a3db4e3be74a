package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import earthquake.EarthquakeListFragment;
import earthquake.HomeMapFragment;
import earthquake.MagnitudeLegendFragment;

import seismology.SeismologyFragment;

/**
 * CensisActivity's five pages, in the order of its navigation bar: 0 home (map of the latest
 * earthquakes), 1 simulacro, 2 sismos (latest reported earthquakes), 3 report help (legend of the
 * report's fields), 4 info.
 */
public final class CensisPagerAdapter extends FragmentStateAdapter {
    public static final int PAGE_COUNT = 5;

    public CensisPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new HomeMapFragment();
            case 2:
                return new EarthquakeListFragment();
            case 3:
                return new MagnitudeLegendFragment();
            case 4:
                return new SeismologyFragment();
            default:
                // The simulacro screen is not part of this source tree: this page stays empty.
                return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
