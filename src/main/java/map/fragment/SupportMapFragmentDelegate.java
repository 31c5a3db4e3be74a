/*
 * Forwards each lifecycle callback of an androidx SupportMapFragment to a remote fragment proxy as
 * a binder transaction with a fixed code. It uses the same codes and bundle handling as
 * MapFragmentDelegate. State-carrying calls send a fresh copy of the caller's Bundle and copy it
 * back afterwards. Only onCreateView relaxes the StrictMode thread policy around its transaction,
 * and it restores the previous policy on every exit. The class has no getMapAsync; MapFragmentHost
 * sends that request through remote directly.
 */
package map.fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

import androidx.fragment.app.Fragment;

/**
 * Delegate forwarding SupportMapFragment lifecycle calls to the remote map fragment.
 */
public final class SupportMapFragmentDelegate implements LifecycleDelegate {
    /**
     * Holds the SupportMapFragment as a Fragment. onCreate reads its arguments.
     */
    public final Fragment fragment;
    /**
     * Not null-checked, unlike the fragment; MapFragmentHost reads it directly to register map
     * callbacks.
     */
    public final mapbridge.MapFragmentProxy remote;

    public SupportMapFragmentDelegate(SupportMapFragment supportMapFragment, mapbridge.MapFragmentProxy remote) {
        this.remote = remote;
        Preconditions.checkNotNull(supportMapFragment);
        this.fragment = supportMapFragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle savedInstanceStateCopy;
        try {
            savedInstanceStateCopy = new Bundle();
            // Only the fresh copy is sent, and it is copied back after the call.
            mapbridge.BundleUtil.copy(savedInstanceState, savedInstanceStateCopy);
            Bundle bundle = this.fragment.getArguments();
            // A MapOptions parcelable from the fragment arguments is added to the copy, so the
            // remote side receives it with the saved state.
            if (bundle != null && bundle.containsKey("MapOptions")) {
                mapbridge.BundleUtil.putParcelable(savedInstanceStateCopy, "MapOptions", bundle.getParcelable("MapOptions"));
            }
            x_2 proxy = this.remote;
            Parcel data = proxy.I();
            parcels.ParcelUtil.writeParcelable(data, savedInstanceStateCopy);
            // Code 3, as in the platform delegate.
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
            // The current policy is saved so it can be put back whatever the transaction does.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // The new policy takes the current settings as its base and permits all thread checks
            // while the remote side creates the view.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                x_2 proxy = this.remote;
                IObjectWrapper inflaterWrapper = ObjectWrapper.wrap(layoutInflater);
                IObjectWrapper containerWrapper = ObjectWrapper.wrap(viewGroup);
                Parcel data = proxy.I();
                parcels.ParcelUtil.writeBinder(data, inflaterWrapper);
                parcels.ParcelUtil.writeBinder(data, containerWrapper);
                parcels.ParcelUtil.writeParcelable(data, savedInstanceStateCopy);
                // Code 4 replies with the wrapper of the view the remote side created.
                Parcel reply = proxy.c(data, 4);
                wrapperNullable = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
                reply.recycle();
                // Restored here on success; the catch below restores it on failure.
                StrictMode.setThreadPolicy(threadPolicy);
            } catch (Throwable th) {
                StrictMode.setThreadPolicy(threadPolicy);
                throw th;
            }
            // The state copy is copied back only after the policy is restored.
            mapbridge.BundleUtil.copy(savedInstanceStateCopy, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        return (View) ObjectWrapper.unwrap(wrapperNullable);
    }

    @Override
    public final void onInflate(Activity activity, Bundle options, Bundle savedInstanceState) {
        // options must not be null; a missing MapOptions entry yields null, which is still
        // written.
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
            // Writes the activity wrapper, options and state copy in that order under code 2.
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
            // Argument-free calls send an empty request with their own code: 5 pause, 6 resume, 7
            // start, 8 destroy, 9 low memory, 15 stop, 16 destroy view.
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
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            mapbridge.BundleUtil.copy(savedInstanceState, bundle);
            x_2 proxy = this.remote;
            Parcel data = proxy.I();
            parcels.ParcelUtil.writeParcelable(data, bundle);
            // Code 10 is the only call here that reads a Bundle from the reply.
            Parcel reply = proxy.c(data, 10);
            // A nonzero flag means a Bundle follows and is read into the copy; with zero the copy
            // goes back to the caller as sent.
            if (reply.readInt() != 0) {
                bundle.readFromParcel(reply);
            }
            reply.recycle();
            // Copied back in both cases, so the caller's bundle ends with whatever the copy holds.
            mapbridge.BundleUtil.copy(bundle, savedInstanceState);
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
}
