// Stand-in: obfuscated name of the Maps SDK's Marker, a handle on the renderer's marker through
// the marker delegate proxy a. b() shows its info window, a(icon)/setIcon(icon) change its image.
package r2;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

import errors.RemoteWrapperException;
import parcels.ParcelUtil;

public class b_2 {
    public final m2.a_2 a;

    public b_2(m2.a_2 delegate) {
        this.a = delegate;
    }

    public void b() {
        try {
            a.J(a.I(), 11);
        } catch (RemoteException e) {
            throw new RemoteWrapperException(e);
        }
    }

    public void showInfoWindow() {
        b();
    }

    public void a(com.google.android.gms.maps.model.BitmapDescriptor icon) {
        try {
            Parcel data = a.I();
            ParcelUtil.writeBinder(data, ObjectWrapper.wrap(icon));
            a.J(data, 18);
        } catch (RemoteException e) {
            throw new RemoteWrapperException(e);
        }
    }

    public void setIcon(com.google.android.gms.maps.model.BitmapDescriptor icon) {
        a(icon);
    }
}
