// Stand-in for a fragment-library holder (internal) whose field v is a controller; O() notes that the
// state is not saved.
package g0

class v_2(@JvmField val v: Controller) {
    open class Controller {
        @JvmField var stateSaved = true

        fun O() {
            stateSaved = false
        }
    }
}
