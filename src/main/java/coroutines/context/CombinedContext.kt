/*
 * Immutable coroutine context kept as a left-leaning chain: each node holds one element plus
 * everything added before it in left, and the chain ends in a single Element. fold walks from
 * oldest to newest, which fixes the order used by toString and plus, while get and minusKey start
 * from the newest node. plus replaces elements that have the same key and keeps a
 * ContinuationInterceptor at the outer node, so get finds it first. equals and hashCode ignore
 * order and compare contexts as sets of elements.
 */
package coroutines.context

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(private val element: Element, private val left: CoroutineContext) : CoroutineContext, Serializable {
    /**
     * Folds left first, so for CombinedContext(B, A) the result is operation(operation(initial,
     * A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R = operation(left.fold(initial, operation), element)
    override fun <E : Element> get(key: Key<E>): E? {
        // Walks the chain in a loop rather than by recursion; the first element whose key matches
        // wins.
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Example: [Job, Interceptor] plus Name leaves removed as [Job, Interceptor]. The interceptor
     * is found, left becomes Job, and the result is CombinedContext(Interceptor,
     * CombinedContext(Name, Job)), printed as [Job, Name, Interceptor].
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
            if (context === EmptyCoroutineContext) this else context.fold(this as CoroutineContext) { acc, element ->
                val removed = acc.minusKey(element.key)
                // If removing the key empties the context, the new element stands alone with no
                // node around it.
                if (removed === EmptyCoroutineContext) element else {
                    // keep the interceptor last in the context
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(element, removed) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(interceptor, element) else
                            CombinedContext(interceptor, CombinedContext(element, left))
                    }
                }
            }

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Returns left as soon as this node matches, which relies on each key appearing at most
        // once in the chain, as plus maintains.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Identity checks tell an untouched chain from a changed one: the same left means the
            // key was absent, so this node is reused.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    public override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    private fun size(): Int {
        // Starts at 2 for this node's element and the Element ending the chain; each further node
        // adds one.
        var count = 2
        var cur = left
        while (cur is CombinedContext) {
            count++
            cur = cur.left
        }
        return count
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The loop ends at a left that is not a node, which is cast to Element as the
                // chain's last element.
                return contains(next as Element)
            }
        }
    }

    private operator fun contains(element: Element): Boolean = get(element.key) == element

    /**
     * The same size plus every element of this found in other means the same set of elements,
     * whatever the order.
     */
    override fun equals(other: Any?): Boolean =
            this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Sums element hashes down the chain, so two contexts that are equal in any order hash the
     * same.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()
}
