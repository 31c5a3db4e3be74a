// Stand-in for the Maps SDK's MarkerOptions. The shrunk code sets the options' fields directly
// (one line each, anchor's two coordinates apart), so they are public here under the names of the
// SDK's builder methods: position, title, snippet, icon, anchorU/anchorV (anchor), visible.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    public boolean visible = true;
}
