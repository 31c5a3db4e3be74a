// Stand-in for the fragment library's SpecialEffectsController.Operation (internal): a() cancels it.
package g0

open class V {
    @JvmField var cancelled = false

    open fun a() {
        cancelled = true
    }
}
