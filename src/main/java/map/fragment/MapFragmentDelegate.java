package map.fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Delegate forwarding MapFragment lifecycle calls to the remote map fragment.
 */
public final class MapFragmentDelegate implements LifecycleDelegate {
    /**
     * Kept as an android.app.Fragment so onCreate can read its arguments.
     */
    public final Fragment fragment;
    public final mapbridge.MapFragmentProxy remote;

    public MapFragmentDelegate(MapFragment mapFragment, mapbridge.MapFragmentProxy remote) {
        this.remote = remote;
        // Only the fragment is null-checked; remote is stored as given.
        Preconditions.checkNotNull(mapFragment);
        this.fragment = mapFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle savedInstanceStateCopy;
        try {
            savedInstanceStateCopy = new Bundle();
            // The caller's state is copied into a fresh Bundle, which is sent and then copied back
            // after the call.
            mapbridge.BundleUtil.copy(savedInstanceState, savedInstanceStateCopy);
            Bundle arguments = this.fragment.getArguments();
            // A MapOptions parcelable in the fragment arguments is added to the copy under the
            // same key, so the remote side receives the options along with the saved state.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                mapbridge.BundleUtil.putParcelable(savedInstanceStateCopy, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            x_2 proxy = this.remote;
            Parcel data = proxy.I();
            parcels.ParcelUtil.writeParcelable(data, savedInstanceStateCopy);
            // onCreate uses code 3, and no reply is read.
            proxy.J(data, 3);
            mapbridge.BundleUtil.copy(savedInstanceStateCopy, savedInstanceState);
        } catch (RemoteException e) {
            // A RemoteException becomes the unchecked RuntimeRemoteException. Every method of this
            // class does the same.
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        IObjectWrapper wrapperNullable;
        Bundle savedInstanceStateCopy;
        try {
            savedInstanceStateCopy = new Bundle();
            mapbridge.BundleUtil.copy(savedInstanceState, savedInstanceStateCopy);
            x_2 proxy = this.remote;
            IObjectWrapper inflaterWrapper = ObjectWrapper.wrap(layoutInflater);
            IObjectWrapper containerWrapper = ObjectWrapper.wrap(viewGroup);
            Parcel data = proxy.I();
            parcels.ParcelUtil.writeBinder(data, inflaterWrapper);
            parcels.ParcelUtil.writeBinder(data, containerWrapper);
            parcels.ParcelUtil.writeParcelable(data, savedInstanceStateCopy);
            // Code 4 returns a reply whose strong binder is the remote view's wrapper; the reply
            // is recycled once read.
            Parcel reply = proxy.c(data, 4);
            wrapperNullable = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
            reply.recycle();
            mapbridge.BundleUtil.copy(savedInstanceStateCopy, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // Unwrapped after the try, so the returned View is whatever object the remote side
        // wrapped.
        return (View) ObjectWrapper.unwrap(wrapperNullable);
    }

    @Override
    public final void onInflate(Activity activity, Bundle options, Bundle savedInstanceState) {
        // options must not be null. Its MapOptions entry is cast to GoogleMapOptions and passed to
        // writeParcelable even when absent, in which case it is null.
        GoogleMapOptions options1 = (GoogleMapOptions) options.getParcelable("MapOptions");
        Bundle bundle = new Bundle();
        mapbridge.BundleUtil.copy(savedInstanceState, bundle);
        try {
            x_2 proxy = this.remote;
            IObjectWrapper wrapperNullable = ObjectWrapper.wrap(activity);
            Parcel data = proxy.I();
            parcels.ParcelUtil.writeBinder(data, wrapperNullable);
            parcels.ParcelUtil.writeParcelable(data, options1);
            parcels.ParcelUtil.writeParcelable(data, bundle);
            // The activity wrapper, options and state copy are written in that order under code 2.
            proxy.J(data, 2);
            mapbridge.BundleUtil.copy(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            x_2 proxy = this.remote;
            // Each argument-free lifecycle call sends an empty request and differs only in its
            // code: 5 pause, 6 resume, 7 start, 8 destroy, 9 low memory, 15 stop, 16 destroy view.
            proxy.J(proxy.I(), 8);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            x_2 proxy = this.remote;
            proxy.J(proxy.I(), 16);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            x_2 proxy = this.remote;
            proxy.J(proxy.I(), 9);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            x_2 proxy = this.remote;
            proxy.J(proxy.I(), 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            x_2 proxy = this.remote;
            proxy.J(proxy.I(), 6);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle out) {
        try {
            Bundle bundle = new Bundle();
            mapbridge.BundleUtil.copy(out, bundle);
            x_2 proxy = this.remote;
            Parcel data = proxy.I();
            parcels.ParcelUtil.writeParcelable(data, bundle);
            // Code 10 is the only call in this class that reads a Bundle from the reply.
            Parcel reply = proxy.c(data, 10);
            // A nonzero flag means a Bundle follows and is read into the copy; zero leaves the
            // copy as sent. Either way the copy is then copied back into out.
            if (reply.readInt() != 0) {
                bundle.readFromParcel(reply);
            }
            reply.recycle();
            mapbridge.BundleUtil.copy(bundle, out);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            x_2 proxy = this.remote;
            proxy.J(proxy.I(), 7);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            x_2 proxy = this.remote;
            proxy.J(proxy.I(), 15);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        try {
            x_2 proxy = this.remote;
            // The callback is wrapped in a binder stub built with 0; MapFragmentHost builds the
            // same stub with 1 for the support fragment.
            MapReadyCallbackStub callbackStub = new MapReadyCallbackStub(onMapReadyCallback, 0);
            Parcel data = proxy.I();
            parcels.ParcelUtil.writeBinder(data, callbackStub);
            // Code 12 hands the stub to the remote side, and nothing is read back.
            proxy.J(data, 12);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
