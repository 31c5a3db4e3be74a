// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (internal): one state slot, read through the
// field updater `v` and swapped by compare-and-set in g.
package Z4

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class C_2(initial: Any?) {
    @Volatile
    @JvmField
    var state: Any? = initial

    fun g(expect: Any?, update: Any?): Boolean = v.compareAndSet(this, expect, update)

    companion object {
        @JvmField
        val v: AtomicReferenceFieldUpdater<C_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(C_2::class.java, Any::class.java, "state")
    }
}
