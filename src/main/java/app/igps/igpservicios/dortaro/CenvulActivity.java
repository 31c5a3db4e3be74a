/*
 * Hosts a pager of volcano pages above a strip of five buttons and five images, and keeps the
 * strip in step with the page shown. onCreate binds the views and gives each of the ten clickable
 * views a VolcanoActionListener carrying this activity and its own index: buttons get 0–4 and
 * images get 5–9. It also registers a PageSelectionListener on the pager. Each showPageN moves the
 * pager to page N if needed, hides the background frame, and shows only the (N+1)th button while
 * hiding its matching image. A dialog with a transparent background that holds a VideoView is
 * built once here and kept in public fields.
 */
package app.igps.igpservicios.dortaro;

import base.BaseActivity;

import pager.PageAdapter;
import app.igps.ui.PageSelectionListener;

import app.dortaro.ui.VolcanoActionListener;

import app.igps.igpservicios.R;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import mehdi.sakout.fancybuttons.FancyButton;

public class CenvulActivity extends BaseActivity {

    /**
     * Page index 0, the same page showPage0 selects.
     */
    public static final int INITIAL_PAGE = 0;
    // PageAdapter
    public ViewPager viewPager;
    public PageAdapter pagerAdapter;
    // View
    public FrameLayout flBackground;
    /**
     * Button k and image k (k = 01..05) form a pair: every showPage method leaves exactly one
     * member of each pair visible, never both.
     */
    public FancyButton btnCenvulOp01, btnCenvulOp02, btnCenvulOp03, btnCenvulOp04, btnCenvulOp05;
    public ImageView ivCenvulOp01, ivCenvulOp02, ivCenvulOp03, ivCenvulOp04, ivCenvulOp05;

    /**
     * Set once in onCreate; this class never calls show on the dialog or start on the video.
     */
    public VideoView videoView;
    public AlertDialog videoDialog;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run before every findViewById below, otherwise the lookups return
        // null and the setOnClickListener calls throw.
        setContentView(R.layout.activity_cenvul);

        TextView txvTitle = this.findViewById(R.id.txvTitle);
        txvTitle.setText(R.string.activity_title_dortaro);
        viewPager = this.findViewById(R.id.viewpager);
        // Built on the support fragment manager with argument 2, the same value the page listener
        // receives below; the pager has no pages until setAdapter runs.
        pagerAdapter = new PageAdapter(getSupportFragmentManager(), 2);
        viewPager.setAdapter(pagerAdapter);
        flBackground = this.findViewById(R.id.flBackground);

        ivCenvulOp01 = this.findViewById(R.id.ivCenvulOp01);
        ivCenvulOp02 = this.findViewById(R.id.ivCenvulOp02);
        ivCenvulOp03 = this.findViewById(R.id.ivCenvulOp03);
        ivCenvulOp04 = this.findViewById(R.id.ivCenvulOp04);
        ivCenvulOp05 = this.findViewById(R.id.ivCenvulOp05);
        btnCenvulOp01 = this.findViewById(R.id.btnCenvulOp01);
        btnCenvulOp02 = this.findViewById(R.id.btnCenvulOp02);
        btnCenvulOp03 = this.findViewById(R.id.btnCenvulOp03);
        btnCenvulOp04 = this.findViewById(R.id.btnCenvulOp04);
        btnCenvulOp05 = this.findViewById(R.id.btnCenvulOp05);

        // BOTONES
        btnCenvulOp01.setOnClickListener(new VolcanoActionListener(this, 0));
        btnCenvulOp02.setOnClickListener(new VolcanoActionListener(this, 1));
        btnCenvulOp03.setOnClickListener(new VolcanoActionListener(this, 2));
        btnCenvulOp04.setOnClickListener(new VolcanoActionListener(this, 3));
        btnCenvulOp05.setOnClickListener(new VolcanoActionListener(this, 4));

        // Images take indices five above their paired button, so button k gets k−1 and image k
        // gets k+4; for example btnCenvulOp03 gets 2 and ivCenvulOp03 gets 7.
        ivCenvulOp01.setOnClickListener(new VolcanoActionListener(this, 5));
        ivCenvulOp02.setOnClickListener(new VolcanoActionListener(this, 6));
        ivCenvulOp03.setOnClickListener(new VolcanoActionListener(this, 7));
        ivCenvulOp04.setOnClickListener(new VolcanoActionListener(this, 8));
        ivCenvulOp05.setOnClickListener(new VolcanoActionListener(this, 9));

        // Listener para el PageAdapter
        viewPager.addOnPageChangeListener(new PageSelectionListener(this, 2));

        // Crear el AlertDialog personalizado
        AlertDialog.Builder builder = new AlertDialog.Builder(CenvulActivity.this);
        // Inflated with no parent, so the root view's layout_ attributes from XML are not applied.
        View customView = getLayoutInflater().inflate(R.layout.activity_video_play, null);
        builder.setView(customView);
        videoDialog = builder.create();

        // Looked up in the inflated custom view rather than the activity, because the VideoView
        // belongs to the dialog's layout.
        videoView = customView.findViewById(R.id.videoView);

        // getWindow can return null, so the transparent background is applied only when a window
        // exists; otherwise the default dialog background stays.
        Window window = videoDialog.getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onResume() {
        super.onResume(); // Call the Activity base class onResume() to complete execution of onResume
        // Refreshes the adapter every time the activity returns to the foreground; whether
        // existing pages are rebuilt depends on PageAdapter's getItemPosition.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Selects page 0: btnCenvulOp01 is the only visible button and ivCenvulOp01 is the only hidden
     * image. showPage1 to showPage4 repeat this with the pair shifted one along. Any edit must
     * still leave exactly one button visible.
     */
    public final void showPage0() {
        // Moves the pager only when it shows another page, so a call made after the page has
        // already changed does not request it again.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }
        // The background frame is hidden on every page switch, and nothing in this class shows it
        // again.
        flBackground.setVisibility(View.GONE);

        ivCenvulOp01.setVisibility(View.GONE);
        ivCenvulOp02.setVisibility(View.VISIBLE);
        ivCenvulOp03.setVisibility(View.VISIBLE);
        ivCenvulOp04.setVisibility(View.VISIBLE);
        ivCenvulOp05.setVisibility(View.VISIBLE);
        btnCenvulOp01.setVisibility(View.VISIBLE);
        btnCenvulOp02.setVisibility(View.GONE);
        btnCenvulOp03.setVisibility(View.GONE);
        btnCenvulOp04.setVisibility(View.GONE);
        btnCenvulOp05.setVisibility(View.GONE);
    }

    public final void showPage1() {
        if (viewPager.getCurrentItem() != 1) {
            viewPager.setCurrentItem(1);
        }
        flBackground.setVisibility(View.GONE);

        ivCenvulOp01.setVisibility(View.VISIBLE);
        ivCenvulOp02.setVisibility(View.GONE);
        ivCenvulOp03.setVisibility(View.VISIBLE);
        ivCenvulOp04.setVisibility(View.VISIBLE);
        ivCenvulOp05.setVisibility(View.VISIBLE);
        btnCenvulOp01.setVisibility(View.GONE);
        btnCenvulOp02.setVisibility(View.VISIBLE);
        btnCenvulOp03.setVisibility(View.GONE);
        btnCenvulOp04.setVisibility(View.GONE);
        btnCenvulOp05.setVisibility(View.GONE);
    }

    public final void showPage2() {
        if (viewPager.getCurrentItem() != 2) {
            viewPager.setCurrentItem(2);
        }
        flBackground.setVisibility(View.GONE);

        ivCenvulOp01.setVisibility(View.VISIBLE);
        ivCenvulOp02.setVisibility(View.VISIBLE);
        ivCenvulOp03.setVisibility(View.GONE);
        ivCenvulOp04.setVisibility(View.VISIBLE);
        ivCenvulOp05.setVisibility(View.VISIBLE);
        btnCenvulOp01.setVisibility(View.GONE);
        btnCenvulOp02.setVisibility(View.GONE);
        btnCenvulOp03.setVisibility(View.VISIBLE);
        btnCenvulOp04.setVisibility(View.GONE);
        btnCenvulOp05.setVisibility(View.GONE);
    }

    public final void showPage3() {
        if (viewPager.getCurrentItem() != 3) {
            viewPager.setCurrentItem(3);
        }
        flBackground.setVisibility(View.GONE);

        ivCenvulOp01.setVisibility(View.VISIBLE);
        ivCenvulOp02.setVisibility(View.VISIBLE);
        ivCenvulOp03.setVisibility(View.VISIBLE);
        ivCenvulOp04.setVisibility(View.GONE);
        ivCenvulOp05.setVisibility(View.VISIBLE);
        btnCenvulOp01.setVisibility(View.GONE);
        btnCenvulOp02.setVisibility(View.GONE);
        btnCenvulOp03.setVisibility(View.GONE);
        btnCenvulOp04.setVisibility(View.VISIBLE);
        btnCenvulOp05.setVisibility(View.GONE);
    }

    /**
     * Page 4 uses the last pair: btnCenvulOp05 is shown and ivCenvulOp05 is hidden. If the adapter
     * has fewer than five pages, ViewPager clamps setCurrentItem to its last page while the strip
     * still marks the fifth pair.
     */
    public final void showPage4() {
        if (viewPager.getCurrentItem() != 4) {
            viewPager.setCurrentItem(4);
        }
        flBackground.setVisibility(View.GONE);

        ivCenvulOp01.setVisibility(View.VISIBLE);
        ivCenvulOp02.setVisibility(View.VISIBLE);
        ivCenvulOp03.setVisibility(View.VISIBLE);
        ivCenvulOp04.setVisibility(View.VISIBLE);
        ivCenvulOp05.setVisibility(View.GONE);
        btnCenvulOp01.setVisibility(View.GONE);
        btnCenvulOp02.setVisibility(View.GONE);
        btnCenvulOp03.setVisibility(View.GONE);
        btnCenvulOp04.setVisibility(View.GONE);
        btnCenvulOp05.setVisibility(View.VISIBLE);
    }
}
