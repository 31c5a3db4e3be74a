/*
 * Static screen that only sets the toolbar title, with "Línea" in bold.
 */
package app.igps.igpservicios.general;

import app.igps.igpservicios.R;

import base.BaseActivity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class OrganosLineaActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organos_linea);
        ((TextView) findViewById(R.id.toolbar_title)).setText(Html.fromHtml("Órganos de <b>Línea</b>", 63));
    }
}
