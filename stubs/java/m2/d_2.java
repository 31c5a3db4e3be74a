// Stand-in for Play services' obfuscated parcel helper (same as parcels.ParcelUtil): b writes a
// parcelable, c writes an interface's binder.
package m2;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelUtil;

public final class d_2 {
    public static void b(Parcel parcel, Parcelable value) {
        ParcelUtil.writeParcelable(parcel, value);
    }

    public static void c(Parcel parcel, IInterface value) {
        ParcelUtil.writeBinder(parcel, value);
    }
}
