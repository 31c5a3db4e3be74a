// Stand-in for the Maps SDK's Marker, a handle on the renderer's marker through the marker delegate
// proxy (delegate).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

import parcels.ParcelUtil;

public class Marker {
    public final m2.a_2 delegate;

    public Marker(m2.a_2 delegate) {
        this.delegate = delegate;
    }

    public void showInfoWindow() {
        try {
            delegate.J(delegate.I(), 11);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setIcon(BitmapDescriptor icon) {
        try {
            Parcel data = delegate.I();
            ParcelUtil.writeBinder(data, ObjectWrapper.wrap(icon));
            delegate.J(data, 18);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
