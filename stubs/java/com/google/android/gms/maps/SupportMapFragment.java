// Stand-in for the Maps SDK's SupportMapFragment: hands its lifecycle to map.fragment.MapFragmentHost
// (as the SDK's DeferredLifecycleHelper does); getMapAsync(callback) hands it the map.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import dynamic.LifecycleStep;
import map.fragment.MapFragmentHost;
import map.fragment.MapReadyCallbackStub;
import map.fragment.SupportMapFragmentDelegate;
import parcels.ParcelUtil;

public class SupportMapFragment extends Fragment {
    public final MapFragmentHost host = new MapFragmentHost(this);

    /** The map goes to callback.onMapReady once the renderer has it. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Has no main-thread or null-callback check, unlike the SDK, which throws
        // IllegalStateException off the main thread and NullPointerException for a null callback.
        if (host.delegate == null) {
            host.pendingMaps.add(callback);
            return;
        }
        try {
            x_2 proxy = ((SupportMapFragmentDelegate) host.delegate).remote;
            Parcel data = proxy.I();
            ParcelUtil.writeBinder(data, new MapReadyCallbackStub(callback, 1));
            proxy.J(data, 12);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host.activity = requireActivity();
        host.initializeMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host.requestInitialization(savedInstanceState, new LifecycleStep(1, host, savedInstanceState));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = host.createView(inflater, container, savedInstanceState);
        view.setClickable(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        host.requestInitialization(null, new LifecycleStep(4, host, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        host.requestInitialization(null, new LifecycleStep(5, host, null));
    }

    @Override
    public void onPause() {
        if (host.delegate != null) {
            host.delegate.onPause();
        } else {
            host.removeDelegatesFrom(5);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (host.delegate != null) {
            host.delegate.onStop();
        } else {
            host.removeDelegatesFrom(4);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (host.delegate != null) {
            host.delegate.onDestroyView();
        } else {
            host.removeDelegatesFrom(2);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (host.delegate != null) {
            host.delegate.onDestroy();
        } else {
            host.removeDelegatesFrom(1);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        host.activity = null;
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (host.delegate != null) {
            host.delegate.onSaveInstanceState(outState);
        } else if (host.savedState != null) {
            outState.putAll(host.savedState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (host.delegate != null) {
            host.delegate.onLowMemory();
        }
    }
}
