// Stand-in for a collector wrapper of the datastore flow chain (internal, no public counterpart):
// passes every value on to the wrapped collector.
package U

import kotlinx.coroutines.flow.FlowCollector

class s_2(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
