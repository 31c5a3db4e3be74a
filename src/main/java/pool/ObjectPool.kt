/*
 * Bounded, array-backed Pools.Pool used as a stack: slots 0 until size hold pooled objects, and
 * every slot above is null. release and add push at index size, and acquire pops the top slot and
 * clears it. The int constructor takes a capacity that must be positive and sets variant 0. The
 * no-argument constructor fixes the capacity at 256 and sets variant 1. Both acquire branches pop
 * the same way.
 */
package pool

import androidx.constraintlayout.core.SolverVariable
import androidx.core.util.Pools

/**
 * Stack order: acquire() takes from the top, so the most recently stored instance is reused first.
 */
open class ObjectPool<T : Any> : Pools.Pool<T> {
    private var size = 0
    private val variant: Int
    private val array: Array<Any?>

    constructor(maxPoolSize: Int) {
        variant = 0
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        array = arrayOfNulls(maxPoolSize)
    }

    constructor() {
        variant = 1
        array = arrayOfNulls(256)
    }

    // Stores without the duplicate check; dropped when the pool is full.
    fun add(element: SolverVariable) {
        // A full pool ignores the element and gives no signal, unlike release.
        if (size < array.size) {
            array[size] = element
            size++
        }
    }

    override fun release(instance: T): Boolean {
        // Linear identity scan over the filled slots; releasing the same instance twice throws.
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < array.size) {
            array[size] = instance
            size++
            return true
        }
        // When the pool is full, release returns false and the caller keeps the instance.
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        return when (variant) {
            0 -> {
                if (size > 0) {
                    val lastIndex = size - 1
                    val instance = array[lastIndex] as T
                    // Clearing the slot stops the pool from holding a reference to an object it
                    // has handed out. Example: with capacity 2, release a and b, then acquire
                    // gives b, then a, then null.
                    array[lastIndex] = null
                    size--
                    instance
                } else {
                    null
                }
            }
            else -> {
                if (size > 0) {
                    val lastIndex = size - 1
                    val instance = array[lastIndex]
                    array[lastIndex] = null
                    size--
                    instance as T?
                } else {
                    null
                }
            }
        }
    }

    /**
     * Compares with ===, so an equal but distinct object is not counted as pooled.
     */
    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (array[i] === instance) {
                return true
            }
        }
        return false
    }
}
