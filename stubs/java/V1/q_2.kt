// Stand-in for an R8-merged library internal (an upstream flow, built around an EditText helper) with
// no public counterpart: it emits the edit text's current content once. R8 merged a second role
// into the name: a toString helper's value holder (r the value, s the next holder), built with
// (int, boolean).
package V1

import android.widget.EditText
import kotlinx.coroutines.flow.FlowCollector

class q_2(private val text: EditText?) {
    @JvmField var r: Any? = null
    @JvmField var s: Any? = null

    constructor(kind: Int, flag: Boolean) : this(null)

    suspend fun j(collector: FlowCollector<Any?>) {
        collector.emit(text?.text?.toString())
    }
}
