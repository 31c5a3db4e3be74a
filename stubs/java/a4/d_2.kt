// Stand-in for firebase-encoders-json JsonDataEncoderBuilder's settings (not served): object encoders,
// value encoders, fallback encoder, ignore-null flag.
package a4

class d_2(
    @JvmField val a: Map<Class<*>, Any?> = HashMap(),
    @JvmField val b: Map<Class<*>, Any?> = HashMap(),
    @JvmField val c: Any? = null,
    @JvmField val d: Boolean = false
)
