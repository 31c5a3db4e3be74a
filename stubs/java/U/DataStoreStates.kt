// Stand-in for the androidx.datastore-core internal State classes (State, UnInitialized, ReadException,
// Data, Final), which have no public counterpart. Only the version field `a` and the types are used.
package U

abstract class a0_2(@JvmField val a: Int)

class b0_2 private constructor() : a0_2(-1) {
    companion object {
        @JvmField val b = b0_2()
    }
}

class S_2(@JvmField val readException: Throwable, version: Int) : a0_2(version)

class c_2(@JvmField val value: Any?, @JvmField val valueHash: Int, version: Int) : a0_2(version)

class P_2(@JvmField val finalException: Throwable) : a0_2(Int.MAX_VALUE)
