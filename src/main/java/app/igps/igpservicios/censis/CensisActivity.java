/*
 * Hosts a five-page ViewPager2 under a navigation bar in which each page has one image and one
 * button. Clicking either view calls a show method, which moves the pager to that page, hides the
 * page's image, shows its button, shows the other images, hides the other buttons and hides
 * frameContainer. onStart binds the adapter, scales the pager's touch slop and registers a page
 * listener that onStop unregisters. onResume adds a back handler that onPause removes.
 */
package app.igps.igpservicios.censis;

import base.BaseActivity;

import adapters.CensisPagerAdapter;

import app.igps.igpservicios.R;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;
import java.time.Year;
import java.time.ZoneId;
import java.util.Locale;

import mehdi.sakout.fancybuttons.FancyButton;

public class CensisActivity extends BaseActivity {
    private static final String TAG = "CensisActivity";
    public static final int INITIAL_PAGE = 0;

    //Pager Variables
    public FrameLayout frameContainer;
    /**
     * The pager is looked up in onStart rather than onCreate, and every show method reads it, so
     * they rely on onStart having run before any click.
     */
    public ViewPager2 pager;
    /**
     * Kept so onStop can unregister the exact instance onStart registered; onStart makes a new one
     * each time it runs.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Kept so onPause can remove the handler that onResume added.
     */
    public OnBackPressedCallback backCallback;

    //ImageView Navigation
    public ImageView imageSismo;
    public ImageView imageTsunami;
    public ImageView imageMapa;
    public ImageView imageAyuda;
    public ImageView imageInfo;

    //Button Navigation
    public FancyButton buttonHome;
    public FancyButton buttonSimulacro;
    public FancyButton buttonSismosYear;
    public FancyButton buttonInfo;
    public FancyButton buttonReporte;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_censis);

        //ImageViews Navigation
        imageSismo = findViewById(R.id.imageview_sismo);
        imageTsunami = findViewById(R.id.imageview_tsunami);
        imageMapa = findViewById(R.id.imageview_mapa);
        imageAyuda = findViewById(R.id.imageview_ayuda);
        imageInfo = findViewById(R.id.imageview_info);

        //Button Navigation
        buttonHome = findViewById(R.id.button_home);
        buttonSimulacro = findViewById(R.id.button_simulacro);
        buttonSismosYear = findViewById(R.id.button_sismosYear);
        buttonReporte = findViewById(R.id.button_reporte);
        buttonInfo = findViewById(R.id.button_information);

        frameContainer = findViewById(R.id.container_frame);

        // Each page can be reached from both its button and its image. The current page's button
        // is the one left visible, so tapping it selects the same page again.
        buttonHome.setOnClickListener(view -> showHomePage());
        imageSismo.setOnClickListener(view -> showHomePage());
        buttonSimulacro.setOnClickListener(view -> showSimulacroPage());
        imageTsunami.setOnClickListener(view -> showSimulacroPage());
        buttonSismosYear.setOnClickListener(view -> showSismosPage());
        imageMapa.setOnClickListener(view -> showSismosPage());

        buttonReporte.setOnClickListener(view -> showReportPage());
        imageAyuda.setOnClickListener(view -> showReportPage());
        buttonInfo.setOnClickListener(view -> showInfoPage());
        imageInfo.setOnClickListener(view -> showInfoPage());

        // The year is taken in Lima time. During the first five hours of a year in UTC, Lima at
        // UTC-5 is still in the old year, so the label keeps showing that year.
        Year currentYear = Year.now(ZoneId.of("America/Lima"));
        buttonSismosYear.setText(String.format(Locale.getDefault(), "Sismos %d", currentYear.getValue()));
    }

    @Override
    public final void onBackAction() {
        // Overrides the BaseActivity hook so the activity simply closes. The page-aware back
        // handling lives in the callback added in onResume.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The callback is bound to this activity's lifecycle and removed again in onPause. Back
        // first closes frameContainer by going home, then goes home from any other page, and
        // finishes only from page 0 with the frame hidden.
        this.getOnBackPressedDispatcher().addCallback(this, backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (frameContainer.getVisibility() == View.VISIBLE)
                    showHomePage();
                else {
                    if (pager.getCurrentItem() != 0)
                        showHomePage();
                    else
                        finish();
                }
            }
        });
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Without this removal, each resume would add one more callback to the dispatcher.
        backCallback.remove();
    }

    @Override
    public final void onStart() {
        super.onStart();
        pager = findViewById(R.id.pager_content);
        // A new adapter is built on every start, but it is dropped when the pager already holds
        // one. The identity check further down then sees a different object and skips the scaling.
        CensisPagerAdapter pagerAdapter = new CensisPagerAdapter(this);
        // A new adapter would put the pager back on page 0 under the navigation bar of the page
        // left, so the first one is kept across restarts.
        if (pager.getAdapter() == null)
            pager.setAdapter(pagerAdapter);

        // Multiplies an internal value of the pager's RecyclerView by four via reflection
        try {
            // The fields are found by their internal names in ViewPager2 and RecyclerView. If
            // either name is missing, the NoSuchFieldException branch only logs, and the pager
            // keeps its normal touch slop, the distance a finger must move before a drag counts as
            // a scroll.
            Field RecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            RecyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) RecyclerViewField.get(pager);
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            Object touchSlop = touchSlopField.get(recyclerView);
            // The null check runs before the value is unboxed, so a missing value is left
            // untouched. Only a pager that got its adapter in this start is scaled, so a restart
            // keeps the value.
            if (touchSlop != null && pager.getAdapter() == pagerAdapter)
                touchSlopField.set(recyclerView, ((Integer) touchSlop) * 4);
        } catch (NoSuchFieldException e) {
            Log.w(TAG, "No Field Exception:" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.w(TAG, "Illegal Access Exception:" + e.getMessage());
        }
        // Registered on each start and unregistered in onStop.
        pager.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Only page 4 updates the navigation bar when it is reached by swiping. The pager
                // is already on 4, so showInfoPage skips its setCurrentItem call and does not
                // select the page again.
                if (position == 4)
                    showInfoPage();
            }
        });
    }

    @Override
    public final void onStop() {
        super.onStop();
        pager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    //Show Homepage
    public final void showHomePage() {
        // The guard skips selecting page 0 when it is already shown. The rest of the body is the
        // visibility pattern that every show method applies for its own page.
        if (pager.getCurrentItem() != 0)
            pager.setCurrentItem(0);
        imageSismo.setVisibility(View.GONE);
        imageTsunami.setVisibility(View.VISIBLE);
        imageMapa.setVisibility(View.VISIBLE);
        imageAyuda.setVisibility(View.VISIBLE);
        imageInfo.setVisibility(View.VISIBLE);
        buttonHome.setVisibility(View.VISIBLE);
        buttonSimulacro.setVisibility(View.GONE);
        buttonSismosYear.setVisibility(View.GONE);
        buttonReporte.setVisibility(View.GONE);
        buttonInfo.setVisibility(View.GONE);
        // Hiding frameContainer here is what lets the back handler's first branch close it,
        // because that branch calls this method.
        frameContainer.setVisibility(View.GONE);
    }

    //Show Simulacro Page
    public final void showSimulacroPage() {
        // Page 1 pairs imageTsunami with buttonSimulacro.
        if (pager.getCurrentItem() != 1)
            pager.setCurrentItem(1);
        imageSismo.setVisibility(View.VISIBLE);
        imageTsunami.setVisibility(View.GONE);
        imageMapa.setVisibility(View.VISIBLE);
        imageAyuda.setVisibility(View.VISIBLE);
        imageInfo.setVisibility(View.VISIBLE);
        buttonSimulacro.setVisibility(View.VISIBLE);
        buttonHome.setVisibility(View.GONE);
        buttonSismosYear.setVisibility(View.GONE);
        buttonReporte.setVisibility(View.GONE);
        buttonInfo.setVisibility(View.GONE);
        frameContainer.setVisibility(View.GONE);
    }

    //Show Sismos Page
    public final void showSismosPage() {
        // Page 2 pairs imageMapa with buttonSismosYear, the button that carries the year label.
        if (pager.getCurrentItem() != 2)
            pager.setCurrentItem(2);
        imageSismo.setVisibility(View.VISIBLE);
        imageTsunami.setVisibility(View.VISIBLE);
        imageMapa.setVisibility(View.GONE);
        imageAyuda.setVisibility(View.VISIBLE);
        imageInfo.setVisibility(View.VISIBLE);
        buttonSimulacro.setVisibility(View.GONE);
        buttonHome.setVisibility(View.GONE);
        buttonSismosYear.setVisibility(View.VISIBLE);
        buttonReporte.setVisibility(View.GONE);
        buttonInfo.setVisibility(View.GONE);
        frameContainer.setVisibility(View.GONE);
    }

    //Show Report Page
    public final void showReportPage() {
        // Page 3 pairs imageAyuda with buttonReporte.
        if (pager.getCurrentItem() != 3)
            pager.setCurrentItem(3);
        imageSismo.setVisibility(View.VISIBLE);
        imageTsunami.setVisibility(View.VISIBLE);
        imageMapa.setVisibility(View.VISIBLE);
        imageAyuda.setVisibility(View.GONE);
        imageInfo.setVisibility(View.VISIBLE);
        buttonSimulacro.setVisibility(View.GONE);
        buttonHome.setVisibility(View.GONE);
        buttonSismosYear.setVisibility(View.GONE);
        buttonReporte.setVisibility(View.VISIBLE);
        buttonInfo.setVisibility(View.GONE);
        frameContainer.setVisibility(View.GONE);
    }

    //Show Info Page
    public final void showInfoPage() {
        // Page 4 pairs imageInfo with buttonInfo. When the page listener calls this after a swipe,
        // the current item is already 4, so only the views change.
        if (pager.getCurrentItem() != 4)
            pager.setCurrentItem(4);
        imageSismo.setVisibility(View.VISIBLE);
        imageTsunami.setVisibility(View.VISIBLE);
        imageMapa.setVisibility(View.VISIBLE);
        imageAyuda.setVisibility(View.VISIBLE);
        imageInfo.setVisibility(View.GONE);
        buttonSimulacro.setVisibility(View.GONE);
        buttonHome.setVisibility(View.GONE);
        buttonSismosYear.setVisibility(View.GONE);
        buttonReporte.setVisibility(View.GONE);
        buttonInfo.setVisibility(View.VISIBLE);
        frameContainer.setVisibility(View.GONE);
    }
}
