// Stand-in for an R8 static holder: m and l are the Maps SDK's BitmapDescriptorFactory.fromResource
// and fromBitmap.
package p2;

import android.graphics.Bitmap;

public final class d_2 {
    public static a_2 m(int resourceId) {
        return new a_2(resourceId, null);
    }

    public static a_2 l(Bitmap bitmap) {
        return new a_2(0, bitmap);
    }

    /** kotlin ResultKt.throwOnFailure: throws the exception a failed result carries. */
    public static void w(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin ResultKt.createFailure: the raw form of a failed result. */
    public static Object e(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
