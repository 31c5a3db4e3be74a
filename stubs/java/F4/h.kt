// Stand-in for kotlin.coroutines.jvm.internal.RestrictedContinuationImpl (internal to kotlin-stdlib):
// a continuation for restricted suspension (empty context) whose step is n (invokeSuspend). n gets the
// result in its raw form: the value, or a failure that p2.d_2.w rethrows.
package F4

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class h(private val completion: Continuation<Any?>) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    abstract fun n(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val raw = result.exceptionOrNull()?.let { p2.d_2.e(it) } ?: result.getOrNull()
        val outcome = try {
            val value = n(raw)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion.resumeWith(outcome)
    }
}
