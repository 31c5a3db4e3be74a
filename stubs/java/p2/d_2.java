// Stand-in for an R8 static holder: w and e are Kotlin's ResultKt.throwOnFailure and
// createFailure.
package p2;

public final class d_2 {
    /** kotlin ResultKt.throwOnFailure: throws the exception a failed result carries. */
    public static void w(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** kotlin ResultKt.createFailure: the raw form of a failed result. */
    public static Object e(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
