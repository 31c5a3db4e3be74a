// Stand-in for the Google Maps renderer's ICreator (loaded by class name through MapsHelper): it
// answers the codes the client sends: 2 new fragment delegate, 6 init, 9 renderer type, 11 preInit.
package com.google.android.gms.maps.internal;

import android.os.Parcel;

public final class CreatorImpl extends stubs.BaseBinderStub {
    public CreatorImpl() {
        super("com.google.android.gms.maps.internal.ICreator", 0);
    }

    @Override
    public boolean dispatch(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 2:
                data.readStrongBinder(); // the activity
                reply.writeNoException();
                reply.writeStrongBinder(new MapFragmentDelegateImpl());
                return true;
            case 6:
            case 11:
                reply.writeNoException();
                return true;
            case 9:
                reply.writeNoException();
                reply.writeInt(1); // the legacy renderer: no native code to load early
                return true;
            default:
                return false;
        }
    }
}
