/*
 * Holds a map fragment, platform or support as chosen by mode, until a remote map delegate can be
 * created for it, and queues work that needs that delegate. requestInitialization runs a step at
 * once when the delegate exists. Otherwise it queues the step, merges saved state, sets
 * currentCallback and calls initializeMap. initializeMap creates the delegate only once both
 * activity and currentCallback are set, hands it to currentCallback, then sends every
 * OnMapReadyCallback gathered in pendingMaps. createView returns a frame that, while no delegate
 * exists, shows a services availability message with an optional resolution button.
 */
package map.fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import common.ErrorMessages;

import earthquake.ActionClickListener;

import app.maps.MapsHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Manages lifecycle of the host fragment and creates the remote map delegate once an activity is available.
 */
public final class MapFragmentHost {

    /**
     * Becomes currentCallback on every requestInitialization call made while there is no delegate
     * yet.
     */
    public final dynamic.DelegateCreatedListener lifecycleCallback = new dynamic.DelegateCreatedListener(0, this);
    public LifecycleDelegate delegate; // MapFragmentDelegate or SupportMapFragmentDelegate
    /**
     * Created lazily by requestInitialization; removeDelegatesFrom dereferences it without a null
     * check, so it relies on that having run first.
     */
    public LinkedList pendingCallbacks; // List<PendingStep>
    public Activity activity;
    public int mode; // 0 for MapFragment, 1 for SupportMapFragment
    public Object fragment; // SupportMapFragment or MapFragment
    public dynamic.DelegateCreatedListener currentCallback;
    public ArrayList pendingMaps; // List<OnMapReadyCallback>
    /**
     * Accumulates every non-null saved bundle passed to requestInitialization before a delegate
     * exists.
     */
    public Bundle savedState;

    /**
     * Leaves pendingMaps and fragment null; only the two fragment constructors allocate the list.
     */
    public MapFragmentHost() {}

    public MapFragmentHost(MapFragment mapFragment) {
        this.pendingMaps = new ArrayList();
        this.mode = 0;
        this.fragment = mapFragment;
    }

    public MapFragmentHost(SupportMapFragment supportMapFragment) {
        this.pendingMaps = new ArrayList();
        this.mode = 1;
        this.fragment = supportMapFragment;
    }

    public final void initializeMap() {
        int index = 0;
        switch (this.mode) {
            case 0:
                // Mode 0 needs an activity, a listener and no delegate yet, so calls after
                // creation do nothing.
                if (this.activity != null && this.currentCallback != null && this.delegate == null) {
                    try {
                        // Initialization runs under the MapsInitializer class lock, so only one
                        // thread using that lock runs it at a time.
                        synchronized (MapsInitializer.class) {
                            MapsInitializer.initialize(this.activity);
                        }
                        mapbridge.MapCreator creator = MapsHelper.loadRenderer(this.activity);
                        mapbridge.MapFragmentProxy fragmentProxy = creator.newMapFragmentDelegate(ObjectWrapper.wrap(this.activity));
                        // A null proxy leaves delegate null and pendingMaps untouched, so a later
                        // call can try again.
                        if (fragmentProxy != null) {
                            // the listener stores the new delegate in this.delegate
                            this.currentCallback.onDelegateCreated(new MapFragmentDelegate((MapFragment) this.fragment, fragmentProxy));
                            ArrayList maps = this.pendingMaps;
                            int size = maps.size();
                            // size is read once, each queued callback is registered through
                            // getMapAsync, and then the list is cleared. If a registration throws,
                            // clear is skipped and the whole list stays as it was, including
                            // callbacks already sent.
                            while (index < size) {
                                OnMapReadyCallback callback = (OnMapReadyCallback) maps.get(index);
                                index++;
                                ((MapFragmentDelegate) this.delegate).getMapAsync(callback);
                            }
                            maps.clear();
                        }
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    } catch (GooglePlayServicesNotAvailableException ignored) {
                    }
                }
                break;
            default:
                if (this.activity != null && this.currentCallback != null) {
                    LifecycleDelegate current = this.delegate;
                    try {
                        // The delegate check sits inside the try rather than in the outer
                        // condition; with a delegate present nothing happens, as in mode 0.
                        if (current == null) {
                            synchronized (MapsInitializer.class) {
                                MapsInitializer.initialize(this.activity);
                            }
                            mapbridge.MapCreator creator = MapsHelper.loadRenderer(this.activity);
                            mapbridge.MapFragmentProxy fragmentProxy = creator.newMapFragmentDelegate(ObjectWrapper.wrap(this.activity));
                            if (fragmentProxy != null) {
                                // the listener stores the new delegate in this.delegate
                                this.currentCallback.onDelegateCreated(new SupportMapFragmentDelegate((SupportMapFragment) this.fragment, fragmentProxy));
                                ArrayList maps = this.pendingMaps;
                                int size = maps.size();
                                while (index < size) {
                                    OnMapReadyCallback callback = (OnMapReadyCallback) maps.get(index);
                                    index++;
                                    // SupportMapFragmentDelegate has no getMapAsync, so the code
                                    // 12 transaction is built here the same way
                                    // MapFragmentDelegate.getMapAsync builds it, but with a stub
                                    // made with 1.
                                    SupportMapFragmentDelegate supportDelegate = (SupportMapFragmentDelegate) this.delegate;
                                    try {
                                        x_2 proxy = supportDelegate.remote;
                                        MapReadyCallbackStub callbackStub = new MapReadyCallbackStub(callback, 1);
                                        Parcel data = proxy.I();
                                        parcels.ParcelUtil.writeBinder(data, callbackStub);
                                        proxy.J(data, 12);
                                    } catch (RemoteException e) {
                                        throw new RuntimeRemoteException(e);
                                    }
                                }
                                maps.clear();
                            }
                        }
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    } catch (GooglePlayServicesNotAvailableException ignored) {
                    }
                }
                break;
        }
    }

    public final void requestInitialization(Bundle savedInstanceState, dynamic.PendingStep callback) {
        // With a delegate present the step runs immediately; it is not queued, and
        // savedInstanceState is not merged.
        if (this.delegate != null) {
            callback.run();
            return;
        }
        if (this.pendingCallbacks == null) {
            this.pendingCallbacks = new LinkedList();
        }
        this.pendingCallbacks.add(callback);
        // The first saved bundle is cloned so later putAll calls do not change the caller's
        // bundle. Later bundles are merged in, with their keys replacing earlier ones. For
        // example, {a=1} then {a=2, b=3} leaves {a=2, b=3}.
        if (savedInstanceState != null) {
            Bundle bundle = this.savedState;
            if (bundle != null) {
                bundle.putAll(savedInstanceState);
            } else {
                this.savedState = (Bundle) savedInstanceState.clone();
            }
        }
        // Both modes do the same thing: install lifecycleCallback and try to create the delegate.
        switch (this.mode) {
            case 0:
                this.currentCallback = this.lifecycleCallback;
                initializeMap();
                break;
            default:
                this.currentCallback = this.lifecycleCallback;
                initializeMap();
                break;
        }
    }

    public final FrameLayout createView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedState) {
        FrameLayout frameLayout = new FrameLayout(layoutInflater.getContext());
        // The CreateViewStep runs now if a delegate already exists; otherwise it is queued before
        // creation is attempted. A delegate still null afterwards means the error content below is
        // added.
        requestInitialization(savedState, new dynamic.CreateViewStep(this, frameLayout, layoutInflater, container, savedState));
        if (this.delegate == null) {
            availability.ServicesAvailability apiAvailability = availability.DefaultAvailability.INSTANCE;
            Context context = frameLayout.getContext();
            // One availability error code drives the message, the button text and the resolution
            // intent.
            int errorCode = apiAvailability.checkAvailability(context, availability.ServicesAvailability.VERSION_CODE);
            String errorMessage = ErrorMessages.getMessage(context, errorCode);
            String actionMessage = ErrorMessages.getButtonText(context, errorCode);
            LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            frameLayout.addView(linearLayout);
            TextView textView = new TextView(frameLayout.getContext());
            textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(errorMessage);
            linearLayout.addView(textView);
            Intent errorResolutionIntent = apiAvailability.getResolutionIntent(errorCode, context, null);
            // Without a resolution intent only the message is shown.
            if (errorResolutionIntent != null) {
                Button button = new Button(context);
                // The button gets the platform id android.R.id.button1, and its clicks go to an
                // ActionClickListener holding the context and the intent.
                button.setId(android.R.id.button1);
                button.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                button.setText(actionMessage);
                linearLayout.addView(button);
                button.setOnClickListener(new ActionClickListener(context, errorResolutionIntent));
            }
        }
        return frameLayout;
    }

    public final void removeDelegatesFrom(int callbackIndex) {
        // Pops steps from the tail while the last one's state is at least callbackIndex, and stops
        // at the first lower one. For example, states [1, 4, 2, 5] with callbackIndex 2 removes 5
        // and 2 and keeps [1, 4].
        while (!this.pendingCallbacks.isEmpty() && ((dynamic.PendingStep) this.pendingCallbacks.getLast()).getState() >= callbackIndex) {
            this.pendingCallbacks.removeLast();
        }
    }
}
