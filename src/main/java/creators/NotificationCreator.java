/*
 * Rebuilds CenvulNotification objects from a Parcel through its Parcel constructor, and makes
 * empty typed arrays for Android's Parcelable machinery.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.igps.igpservicios.dortaro.models.CenvulNotification;

/**
 * Parcelable creator; kind 18 rebuilds CenvulNotification.
 */
public final class NotificationCreator implements Parcelable.Creator<CenvulNotification> {
    public final int kind;

    public NotificationCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public CenvulNotification createFromParcel(Parcel in) {
        // The parcel is read in the order it was written, so the constructor's reads must match
        // the notification's writeToParcel.
        return new CenvulNotification(in);
    }

    @Override
    public CenvulNotification[] newArray(int size) {
        return new CenvulNotification[size];
    }
}
