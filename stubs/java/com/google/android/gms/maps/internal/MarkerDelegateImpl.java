// Stand-in for the Google Maps renderer's IMarkerDelegate: one marker's state, answering 3 set
// position, 11 show info window, 14 set visible, 18 set icon.
package com.google.android.gms.maps.internal;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import parcels.ParcelUtil;
import parcels.RemoteObject;
import parcels.RemoteObjectStub;

final class MarkerDelegateImpl extends stubs.BaseBinderStub implements RemoteObject {
    private final GoogleMapDelegateImpl map;
    LatLng position;
    final String title;
    final String snippet;
    BitmapDescriptor icon;
    final float anchorU;
    final float anchorV;
    boolean visible = true;

    /**
     * Keeps the options only as state; nothing draws the marker, unlike the SDK, which renders
     * each marker on the map.
     */
    MarkerDelegateImpl(GoogleMapDelegateImpl map, MarkerOptions options) {
        super(RemoteObjectStub.DESCRIPTOR, 0);
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.visible = options.visible;
    }

    @Override
    public boolean dispatch(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 3:
                position = ParcelUtil.readParcelable(data, LatLng.CREATOR);
                break;
            case 11:
                map.showInfoWindow(this);
                break;
            case 14:
                visible = data.readInt() != 0;
                break;
            case 18:
                icon = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
