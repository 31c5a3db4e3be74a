/*
 * Link screen: a help button and eight post buttons. The help button gets a
 * NavigationClickListener with code 4. Each post button gets a SocialNetworksClickListener holding
 * this activity and an index from 0 to 7, assigned in order from btn_fb_post_01 to btn_fb_post_08.
 * openUrl is public so these listeners can call it with a URL to open outside the app.
 */
package app.igps.igpservicios.general;

import app.igps.igpservicios.R;

import base.BaseActivity;
import base.NavigationClickListener;

import listeners.SocialNetworksClickListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SocialNetworksActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_networks);
        ((TextView) findViewById(R.id.social_networks_title)).setText(Html.fromHtml("Redes <b>sociales y páginas web</b>", 63));
        ((RelativeLayout) findViewById(R.id.btn_ayuda)).setOnClickListener(new NavigationClickListener(4, this));
        ((RelativeLayout) findViewById(R.id.btn_fb_post_01)).setOnClickListener(new SocialNetworksClickListener(this, 0));
        ((RelativeLayout) findViewById(R.id.btn_fb_post_02)).setOnClickListener(new SocialNetworksClickListener(this, 1));
        ((RelativeLayout) findViewById(R.id.btn_fb_post_03)).setOnClickListener(new SocialNetworksClickListener(this, 2));
        ((RelativeLayout) findViewById(R.id.btn_fb_post_04)).setOnClickListener(new SocialNetworksClickListener(this, 3));
        ((RelativeLayout) findViewById(R.id.btn_fb_post_05)).setOnClickListener(new SocialNetworksClickListener(this, 4));
        ((RelativeLayout) findViewById(R.id.btn_fb_post_06)).setOnClickListener(new SocialNetworksClickListener(this, 5));
        ((RelativeLayout) findViewById(R.id.btn_fb_post_07)).setOnClickListener(new SocialNetworksClickListener(this, 6));
        ((RelativeLayout) findViewById(R.id.btn_fb_post_08)).setOnClickListener(new SocialNetworksClickListener(this, 7));
    }

    /**
     * The URL goes into a VIEW intent with the BROWSABLE category, so only activities that accept
     * browsable links can receive it. Uri.parse does not check the string. If no installed app
     * handles the intent, startActivity throws ActivityNotFoundException, and a short toast
     * replaces the crash.
     */
    public final void openUrl(String url) {
        try {
            Intent browserIntent = new Intent();
            browserIntent.setAction("android.intent.action.VIEW");
            browserIntent.addCategory("android.intent.category.BROWSABLE");
            browserIntent.setData(Uri.parse(url));
            startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No se ha encontrado un navegador compatible", Toast.LENGTH_SHORT).show();
        }
    }
}
