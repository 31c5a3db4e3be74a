/*
 * Shows a pager of REGEN pages above a strip of four buttons and four images; the selected page
 * appears as a button and the others as images. onCreate binds the views and gives each clickable
 * view a RegenButtonListener with this activity and an index from 0 to 7. It then registers a
 * PageSelectionListener and finally calls showPage3, so the pager opens on page 3. Each showPageN
 * moves the pager to N if needed, hides the background frame and flips the button/image pairs.
 */
package app.igps.igpservicios.regen;

import base.BaseActivity;

import pager.PageAdapter;
import app.igps.ui.PageSelectionListener;

import app.igps.ui2.RegenButtonListener;

import app.igps.igpservicios.R;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import mehdi.sakout.fancybuttons.FancyButton;

public class RegenActivity extends BaseActivity {

    public static final int INITIAL_PAGE = 0;
    public ViewPager viewPager;
    public PageAdapter pagerAdapter;
    public TextView txvTitle;
    public FrameLayout flBackground;
    /**
     * The page-to-pair mapping is shifted by one: page 0 shows btnRegen02, page 1 btnRegen03, page
     * 2 btnRegen04 and page 3 btnRegen01, each with its same-numbered image hidden.
     */
    public FancyButton btnRegen01, btnRegen02, btnRegen03, btnRegen04;
    public ImageView ivRegen01, ivRegen02, ivRegen03, ivRegen04;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_regen_page_scheme);

        txvTitle = this.findViewById(R.id.txvTitle);
        btnRegen01 = this.findViewById(R.id.btnRegen01);
        btnRegen02 = this.findViewById(R.id.btnRegen02);
        btnRegen03 = this.findViewById(R.id.btnRegen03);
        btnRegen04 = this.findViewById(R.id.btnRegen04);
        ivRegen01 = this.findViewById(R.id.ivRegen01);
        ivRegen02 = this.findViewById(R.id.ivRegen02);
        ivRegen03 = this.findViewById(R.id.ivRegen03);
        ivRegen04 = this.findViewById(R.id.ivRegen04);

        txvTitle.setText("REGEN");

        viewPager = this.findViewById(R.id.viewpager);
        // Built with argument 1 where the volcano screen passes 2; the page listener below
        // receives the same 1.
        pagerAdapter = new PageAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);

        flBackground = this.findViewById(R.id.flBackground);

        // BOTONES
        FancyButton.OnClickListener onClickListener = new RegenButtonListener(this, 0);
        // Listener indices follow the pair order 03, 04, 01, 02, and each pair gets consecutive
        // numbers with the button first; for example btnRegen01 gets 4 and ivRegen01 gets 5.
        btnRegen03.setOnClickListener(onClickListener);
        ivRegen03.setOnClickListener(new RegenButtonListener(this, 1));

        btnRegen04.setOnClickListener(new RegenButtonListener(this, 2));
        ivRegen04.setOnClickListener(new RegenButtonListener(this, 3));

        btnRegen01.setOnClickListener(new RegenButtonListener(this, 4));
        ivRegen01.setOnClickListener(new RegenButtonListener(this, 5));

        btnRegen02.setOnClickListener(new RegenButtonListener(this, 6));
        ivRegen02.setOnClickListener(new RegenButtonListener(this, 7));

        // Listener para el PageAdapter
        viewPager.addOnPageChangeListener(new PageSelectionListener(this, 1));

        // INITIAL PAGE
        showPage3();
    }

    @Override
    public final void onResume() {
        super.onResume();// Call the Activity base class onResume() to complete execution of onResume
        // Refreshes the adapter every time the activity resumes, including the first time right
        // after onCreate.
        pagerAdapter.notifyDataSetChanged();
    }

    public final void showPage0() {
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }
        // The background frame is hidden on every switch, and nothing here shows it again.
        flBackground.setVisibility(View.GONE);

        ivRegen01.setVisibility(View.VISIBLE);
        ivRegen02.setVisibility(View.GONE);
        ivRegen03.setVisibility(View.VISIBLE);
        ivRegen04.setVisibility(View.VISIBLE);
        btnRegen01.setVisibility(View.GONE);
        btnRegen02.setVisibility(View.VISIBLE);
        btnRegen03.setVisibility(View.GONE);
        btnRegen04.setVisibility(View.GONE);
    }

    public final void showPage1() {
        if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1);
        }
        flBackground.setVisibility(View.GONE);

        ivRegen01.setVisibility(View.VISIBLE);
        ivRegen02.setVisibility(View.VISIBLE);
        ivRegen03.setVisibility(View.GONE);
        ivRegen04.setVisibility(View.VISIBLE);
        btnRegen01.setVisibility(View.GONE);
        btnRegen02.setVisibility(View.GONE);
        btnRegen03.setVisibility(View.VISIBLE);
        btnRegen04.setVisibility(View.GONE);
    }

    public final void showPage2() {
        if (viewPager.getCurrentItem() != 2) {
            viewPager.setCurrentItem(2);
        }
        flBackground.setVisibility(View.GONE);

        ivRegen01.setVisibility(View.VISIBLE);
        ivRegen02.setVisibility(View.VISIBLE);
        ivRegen03.setVisibility(View.VISIBLE);
        ivRegen04.setVisibility(View.GONE);
        btnRegen01.setVisibility(View.GONE);
        btnRegen02.setVisibility(View.GONE);
        btnRegen03.setVisibility(View.GONE);
        btnRegen04.setVisibility(View.VISIBLE);
    }

    /**
     * Called last in onCreate, after every view field and the adapter are set, so the screen opens
     * with btnRegen01 shown and the pager moved from its default 0 to 3. With fewer than four
     * pages, ViewPager clamps the index to its last page.
     */
    public final void showPage3() {
        if (viewPager.getCurrentItem() != 3) {
            viewPager.setCurrentItem(3);
        }
        flBackground.setVisibility(View.GONE);

        ivRegen01.setVisibility(View.GONE);
        ivRegen02.setVisibility(View.VISIBLE);
        ivRegen03.setVisibility(View.VISIBLE);
        ivRegen04.setVisibility(View.VISIBLE);
        btnRegen01.setVisibility(View.VISIBLE);
        btnRegen02.setVisibility(View.GONE);
        btnRegen03.setVisibility(View.GONE);
        btnRegen04.setVisibility(View.GONE);
    }
}
