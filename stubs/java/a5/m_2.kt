// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector (internal): passes values on to the
// collector; o() (releaseIntercepted) has nothing to release here.
package a5

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class m_2(private val collector: FlowCollector<Any?>, @JvmField val collectContext: CoroutineContext) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)

    fun o() {
    }
}
