/*
 * Keeps a three-state machine in n. The first call invokes block with receiver and this object as
 * its continuation and returns whatever block returns. The second call returns the result it is
 * given, and any later call throws.
 */
package coroutines.intrinsics

import F4.h
import kotlin.coroutines.Continuation

// Runs the block once with the receiver, then hands back the resumed result.
class SuspendBlock(
    completion: Continuation<Any?>,
    private val receiver: Continuation<Any?>,
    private val block: (Continuation<Any?>, Continuation<Any?>) -> Any?
) : h(completion) {
    private var label = 0

    override fun n(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                p2.d_2.w(result)
                return block(receiver, this)
            }
            1 -> {
                label = 2
                p2.d_2.w(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
