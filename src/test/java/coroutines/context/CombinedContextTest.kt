/*
 * Tests CombinedContext as a CoroutineContext of two elements, covering lookup by key, fold order,
 * minusKey and plus. It uses two plain element types and an interceptor that passes continuations
 * through, and their toString values label the fold order.
 */
package coroutines.context

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

@RunWith(RobolectricTestRunner::class)
class CombinedContextTest {
    /**
     * Name and Tag each have their own key, so one context can hold one of each.
     */
    class Name(private val v: String) : AbstractCoroutineContextElement(Name) {
        companion object Key : CoroutineContext.Key<Name>
        override fun toString() = v
    }

    class Tag(private val v: String) : AbstractCoroutineContextElement(Tag) {
        companion object Key : CoroutineContext.Key<Tag>
        override fun toString() = v
    }

    /**
     * Registered under the ContinuationInterceptor key, which plus treats specially.
     */
    object Interceptor : ContinuationInterceptor {
        override val key get() = ContinuationInterceptor
        override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
        override fun toString() = "interceptor"
    }

    private fun order(context: CoroutineContext) =
        context.fold(listOf<String>()) { acc, element -> acc + element.toString() }

    @Test
    fun getFoldMinusKeyAndPlus() {
        val a = Name("a")
        val b = Tag("b")
        // The first argument folds last, so CombinedContext(b, a) folds as a, then b. minusKey on
        // either key returns the other element itself.
        val context = CombinedContext(b, a)

        assertSame(a, context[Name])
        assertSame(b, context[Tag])
        assertNull(context[ContinuationInterceptor])
        assertEquals(listOf("a", "b"), order(context))
        assertSame(a, context.minusKey(Tag))
        assertSame(b, context.minusKey(Name))
        assertSame(context, context.minusKey(ContinuationInterceptor))
        // plus replaces the element under the same key and puts the newcomer last
        assertEquals(listOf("b", "c"), order(context + Name("c")))
        assertSame(context, context + kotlin.coroutines.EmptyCoroutineContext)
    }

    @Test
    fun plusKeepsTheInterceptorLast() {
        // CombinedContext(Interceptor, Name("a")) folds as a, then interceptor, and adding Tag b
        // places b before the interceptor. CombinedContext(Name("a"), Interceptor) folds as
        // interceptor, then a; adding Name c drops a and moves the interceptor behind c.
        assertEquals(listOf("a", "b", "interceptor"), order(CombinedContext(Interceptor, Name("a")) + Tag("b")))
        assertEquals(listOf("c", "interceptor"), order(CombinedContext(Name("a"), Interceptor) + Name("c")))
    }
}
