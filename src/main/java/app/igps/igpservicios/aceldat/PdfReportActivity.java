/*
 * Shows an accelerometric PDF report inside a WebView by loading it through Google Docs' viewer,
 * with a back button and a share button. The PDF link comes from the "PDF_URL" intent extra, and
 * the same link is handed to the share listener.
 */
package app.igps.igpservicios.aceldat;

import base.BaseActivity;
import common.ClickListener;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.igps.igpservicios.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public class PdfReportActivity extends BaseActivity {

    public ImageView backButton;
    public FloatingActionButton shareButton;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reporte);
        backButton = findViewById(R.id.light_regenometer_back_button);
        final TextView title = findViewById(R.id.serviceTitle);

        title.setText("Reporte Acelerométrico");
        shareButton = findViewById(R.id.shareButton);

        // Index 3 with this activity chooses the back action inside ClickListener.
        backButton.setOnClickListener(new ClickListener(3, this));
        final Bundle extras = getIntent().getExtras();
        // Launching without extras throws NullPointerException here instead of showing an empty
        // viewer.
        Objects.requireNonNull(extras);
        final String link = extras.getString("PDF_URL");

        webView = findViewById(R.id.webView);
        webView.getSettings().setSupportZoom(true);
        // 0 is a fully transparent ARGB colour, so the layout behind the WebView shows through
        // while the page loads.
        webView.setBackgroundColor(0);
        // The PDF is not loaded directly. Google Docs' viewer fetches the link and renders it; the
        // link is encoded so its own query stays part of the url parameter.
        webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(link));

        // This listener is given the link string rather than the activity, with index 4.
        shareButton.setOnClickListener(new ClickListener(4, link));

    }

    /**
     * Only the superclass behaviour runs on restart.
     */
    @Override
    public final void onRestart() {
        super.onRestart();

    }
}
