// Stand-in for firebase-encoders-json JsonValueObjectEncoderContext (not served): h adds a value to the
// JSON output, j closes what is open, b is the writer.
package a4

import java.io.Writer
import org.json.JSONObject

class e_2(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, Any?>,
    private val valueEncoders: Map<Class<*>, Any?>,
    private val fallbackEncoder: Any?,
    private val ignoreNullValues: Boolean
) {
    @JvmField val b: Writer = writer

    fun h(o: Any?): e_2 {
        if (o == null && ignoreNullValues) return this
        val wrapped = JSONObject.wrap(o)
        b.write(if (wrapped is String) JSONObject.quote(wrapped) else wrapped.toString())
        return this
    }

    fun j() {
        b.flush()
    }
}
