// Stand-in: obfuscated name of the Maps SDK's internal IInfoWindowAdapter stub wrapping the app's
// info window adapter (com.google.firebase.database.DataSnapshot): code 1 asks getInfoWindow,
// code 2 getInfoContents, and the view (or null) goes back wrapped.
package p2;

import android.os.Parcel;
import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.Marker;

import parcels.ParcelUtil;

public final class k_2 extends stubs.BaseBinderStub {
    public final com.google.firebase.database.DataSnapshot adapter;

    public k_2(com.google.firebase.database.DataSnapshot adapter) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 2);
        this.adapter = adapter;
    }

    @Override
    public boolean dispatch(int code, Parcel data, Parcel reply) {
        if (code != 1 && code != 2) {
            return false;
        }
        Marker marker = new Marker(new m2.a_2(data.readStrongBinder()));
        View view = code == 1 ? adapter.getInfoWindow(marker) : adapter.getInfoContents(marker);
        reply.writeNoException();
        ParcelUtil.writeBinder(reply, ObjectWrapper.wrap(view));
        return true;
    }
}
