// Stand-in for the Maps SDK's MapsInitializer: loads the renderer once; answers 0, or the
// availability error code when it can't be loaded.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import app.maps.MapsHelper;

public final class MapsInitializer {
    public static synchronized int initialize(Context context) {
        try {
            MapsHelper.loadRenderer(context);
            return 0;
        } catch (GooglePlayServicesNotAvailableException e) {
            return e.errorCode;
        }
    }
}
