// Stand-in for com.google.android.gms.common.api.internal.OnConnectionFailedListener (play-services-base,
// not served): d = onConnectionFailed.
package X1

import com.google.android.gms.common.ConnectionResult

interface d_2 {
    fun d(result: ConnectionResult)
}
