// Stand-in for the Maps SDK's RuntimeRemoteException: a RemoteException from a binder call, unchecked.
package errors;

import android.os.RemoteException;

public class RemoteWrapperException extends RuntimeException {
    public RemoteWrapperException(RemoteException cause) {
        super(cause);
    }
}
