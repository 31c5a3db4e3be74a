// Stand-in for kotlin.coroutines.jvm.internal.RestrictedContinuationImpl (internal to kotlin-stdlib):
// a ContinuationImpl (c_2) for restricted suspension, whose context is empty.
package F4

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

abstract class h(completion: Continuation<Any?>) : c_2(completion, EmptyCoroutineContext)
