/*
 * Turns incoming binder transactions into calls on one of three app callbacks, chosen at
 * construction. Each constructor stores the target, records its type and passes the matching
 * interface descriptor to the base class. dispatch switches first on type and then on the
 * transaction code. It reads arguments from parcel and writes a no-exception header plus any
 * result into reply. Codes a variant does not handle return false, and handled ones return true.
 */
package map.fragment;

import com.google.android.gms.common.internal.Preconditions;

import tasks.CallbackTask;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;

import app.igps.igpservicios.R;

/**
 * Binder stub dispatching info window, map loaded and snapshot callbacks.
 */
public final class MapCallbackStub extends stubs.BaseBinderStub {

    /**
     * Selects what target is: 0 a CallbackTask, 1 an OnMapLoadedCallback, 2 a SnapshotReadyCallback. Each
     * constructor pairs its type with the matching descriptor.
     */
    public final int type;
    /**
     * Cast back in dispatch by type, so it always holds the class its constructor accepted.
     */
    public final Object target;

    public MapCallbackStub(CallbackTask callbackTask) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 2);
        this.type = 0;
        this.target = callbackTask;
    }

    public MapCallbackStub(GoogleMap.OnMapLoadedCallback onMapLoadedCallback) {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 2);
        this.type = 1;
        this.target = onMapLoadedCallback;
    }

    public MapCallbackStub(GoogleMap.SnapshotReadyCallback snapshotListener) {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback", 2);
        this.type = 2;
        this.target = snapshotListener;
    }

    @Override
    public final boolean dispatch(int code, Parcel parcel, Parcel reply) {
        switch (this.type) {
            case 0:
                CallbackTask callbackTask = (CallbackTask) this.target;
                // Info window variant: code 1 returns the filled view, code 2 returns an empty
                // wrapper, and anything else is unhandled.
                if (code != 1) {
                    if (code != 2) {
                        return false;
                    }
                    // The remote object is only read and checked for null; nothing else uses it.
                    parcels.RemoteObject remoteObject = parcels.RemoteObjectStub.fromBinder(parcel.readStrongBinder());
                    parcels.ParcelUtil.finishReading(parcel);
                    Preconditions.checkNotNull(remoteObject);
                    IObjectWrapper emptyWrapper = ObjectWrapper.wrap(null);
                    reply.writeNoException();
                    parcels.ParcelUtil.writeBinder(reply, emptyWrapper);
                } else {
                    parcels.RemoteObject remoteObject = parcels.RemoteObjectStub.fromBinder(parcel.readStrongBinder());
                    parcels.ParcelUtil.finishReading(parcel);
                    Preconditions.checkNotNull(remoteObject);
                    // Fills R.id.info_window_text inside the view held by the task with the task's
                    // text; that id must exist in the view, or setText is called on null.
                    View view = (View) callbackTask.view;
                    TextView textView = view.findViewById(R.id.info_window_text);
                    textView.setText((String) callbackTask.text);
                    IObjectWrapper viewWrapper = ObjectWrapper.wrap(view);
                    reply.writeNoException();
                    parcels.ParcelUtil.writeBinder(reply, viewWrapper);
                }
                break;
            case 1:
                // The map loaded variant handles only code 1, which reads no arguments.
                if (code != 1) {
                    return false;
                }
                ((GoogleMap.OnMapLoadedCallback) this.target).onMapLoaded();
                reply.writeNoException();
                break;
            default:
                GoogleMap.SnapshotReadyCallback snapshotListener = (GoogleMap.SnapshotReadyCallback) this.target;
                if (code != 1) {
                    if (code != 2) {
                        return false;
                    }
                    // Code 2 receives the bitmap as a wrapped object instead, and unwraps it
                    // before delivery.
                    IObjectWrapper bitmapWrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    parcels.ParcelUtil.finishReading(parcel);
                    snapshotListener.onSnapshotReady((Bitmap) ObjectWrapper.unwrap(bitmapWrapper));
                } else {
                    // A nonzero int flag means a parcelled Bitmap follows; zero delivers null to
                    // onSnapshotReady.
                    Bitmap bitmap = parcel.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(parcel) : null;
                    parcels.ParcelUtil.finishReading(parcel);
                    snapshotListener.onSnapshotReady(bitmap);
                }
                reply.writeNoException();
                break;
        }
        return true;
    }
}
