package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.dortaro.ui.AlertLegendFragment;
import app.dortaro.ui.ImageInfoFragment;
import app.dortaro.ui.LatestReportsFragment;
import app.dortaro.ui.VolcanoDetailFragment;
import app.dortaro.ui.VolcanoMapFragment;
import app.igps.ui2.ImageGalleryFragment;
import app.igps.ui2.InfoFragment;
import app.igps.ui2.PdfPreviewFragment;
import app.igps.ui2.RecentPublicationsFragment;

/**
 * The pages of a ViewPager screen, chosen by kind: 1 is REGEN (4 pages), 2 is CENVUL (5 pages).
 * Page N of each screen is the one its showPageN method selects.
 */
public final class PageAdapter extends FragmentStatePagerAdapter {
    public static final int REGEN = 1;
    public static final int CENVUL = 2;

    public final int kind;

    public PageAdapter(FragmentManager fragmentManager, int kind) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return kind == REGEN ? 4 : 5;
    }

    @Override
    public Fragment getItem(int position) {
        if (kind == REGEN) {
            switch (position) {
                case 0:
                    return new PdfPreviewFragment();
                case 1:
                    return new ImageGalleryFragment();
                case 2:
                    return new InfoFragment();
                default:
                    // The page RegenActivity opens on (slot 01).
                    return new RecentPublicationsFragment();
            }
        }
        switch (position) {
            case 0:
                return new VolcanoMapFragment();
            case 1:
                // No arguments: the latest report, cached on disk and followed live.
                return new VolcanoDetailFragment();
            case 2:
                return new LatestReportsFragment();
            case 3:
                return new AlertLegendFragment();
            default:
                return new ImageInfoFragment();
        }
    }
}
