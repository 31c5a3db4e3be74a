// Stand-in for kotlinx.coroutines.flow.internal.NULL (internal): the symbol a state flow stores for null.
package a5

class c_2 private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val b = c_2("NULL")
    }
}
