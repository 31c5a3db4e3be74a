/*
 * Two-page screen built on a ViewPager filled by AceldatPagerAdapter, with a button and an icon
 * for each page. The two show methods move the pager to their page and swap visibility, so the
 * selected page shows its button and the other shows its icon. AceldatTabClickListener and
 * PageSelectionListener receive this activity and an index, and the adapter is refreshed on every
 * resume.
 */
package app.igps.igpservicios.aceldat;

import base.BaseActivity;

import aceldatui.AceldatPagerAdapter;
import app.igps.ui.AceldatTabClickListener;
import app.igps.ui.PageSelectionListener;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.igps.igpservicios.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class AceldatActivity extends BaseActivity {

    public static final int ZERO = 0;
    public FrameLayout hiddenFrame;
    public FancyButton firstPageButton, secondPageButton;
    public ImageView firstPageIcon, secondPageIcon;
    public ViewPager pager;
    public AceldatPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(final Bundle savedInstance) {

        super.onCreate(savedInstance);
        setContentView(R.layout.activity_aceldat);
        final TextView title = findViewById(R.id.serviceTitle);

        title.setText(R.string.acelerometrica_title_1);
        this.firstPageButton = findViewById(R.id.firstPageButton);
        this.secondPageButton = findViewById(R.id.secondPageButton);
        this.hiddenFrame = findViewById(R.id.hidden_frame);
        this.firstPageIcon = findViewById(R.id.firstPageIcon);
        this.secondPageIcon = findViewById(R.id.secondPageIcon);
        this.pager = findViewById(R.id.mainPager);
        // The fragment manager lets the adapter host the pages as fragments; 0 is passed as the
        // second argument.
        this.pagerAdapter = new AceldatPagerAdapter(getSupportFragmentManager(), 0);
        this.pager.setAdapter(pagerAdapter);

        // The screen opens on page 1, the second page, so its controls are set before any listener
        // is attached.
        showSecondPageControls();

        // Indices 0 to 3 tell the shared listener class which of the four controls was tapped.
        this.secondPageButton.setOnClickListener(new AceldatTabClickListener(this, ZERO));
        this.secondPageIcon.setOnClickListener(new AceldatTabClickListener(this, 1));
        this.firstPageIcon.setOnClickListener(new AceldatTabClickListener(this, 2));
        this.firstPageButton.setOnClickListener(new AceldatTabClickListener(this, 3));
        this.pager.addOnPageChangeListener(new PageSelectionListener(this, ZERO));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first one after onCreate, since
        // onResume always follows onCreate.
        this.pagerAdapter.refresh();
    }

    public final void showSecondPageControls() {
        // When the pager already shows page 1, only the views change.
        if (this.pager.getCurrentItem() != 1) {
            this.pager.setCurrentItem(1);
        }
        // Both show methods hide this frame.
        this.hiddenFrame.setVisibility(View.GONE);
        this.firstPageButton.setVisibility(View.GONE);
        this.firstPageIcon.setVisibility(View.VISIBLE);

        this.secondPageButton.setVisibility(View.VISIBLE);
        this.secondPageIcon.setVisibility(View.GONE);
    }

    public final void showFirstPageControls() {
        // Same as showSecondPageControls with the roles swapped: page 0, first button visible,
        // second icon visible.
        if (this.pager.getCurrentItem() != 0) {
            this.pager.setCurrentItem(0);
        }
        this.hiddenFrame.setVisibility(View.GONE);
        this.firstPageButton.setVisibility(View.VISIBLE);
        this.firstPageIcon.setVisibility(View.GONE);

        this.secondPageButton.setVisibility(View.GONE);
        this.secondPageIcon.setVisibility(View.VISIBLE);
    }
}
