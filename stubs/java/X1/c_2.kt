// Stand-in for com.google.android.gms.common.api.internal.ConnectionCallbacks (play-services-base, not
// served): b = onConnectionSuspended, c = onConnected.
package X1

interface c_2 {
    fun b(cause: Int)

    fun c()
}
