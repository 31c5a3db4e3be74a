package app.graphql

import O.p_2
import T0.a_2
import T0.g_2
import U.P_2
import U.a0_2
import U.b0_2
import U.s_2
import V1.q_2
import W4.S_2
import Z4.C_2
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import g0.V
import g0.v_2
import java.io.IOException
import java.io.StringWriter
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext

/**
 * type picks the behaviour and delegate holds the object each method casts to. A method called on
 * an instance of the wrong type throws ClassCastException.
 */
class GraphQlAdapter(private val type:Int, private var delegate:Any?)
	: a_2, Z4.b_2, Z1.d_2, Z1.b_2, Z1.c_2, p_2, y2.c_2, J.b_2
{
	// Type 4 holds a C_2 started at b0_2.b, 7 holds null, 15 wraps a single-thread executor, and
	// any other type holds an AtomicInteger at 0.
	constructor(i:Int):this(i, when(i) {
		4 -> {
			val state = C_2(
				b0_2.b)
			state
		}
		7 -> null
		15 -> {
			val executorService = Executors.newSingleThreadExecutor()
			S_2(executorService)
		}
		else -> AtomicInteger(0)
	})
	
	// The map is copied before being wrapped, so later changes to b.q do not show through.
	constructor(b:L3.b_2):this(17, Collections.unmodifiableMap(HashMap(b.q)))
	
	constructor(block:M4.l_2<*, *>):this(5, block as N4.h)
	
	constructor(view:TextView):this(20, d0.g_2(view))
	
	constructor(text:EditText):this(19, q_2(text))
	
	constructor(block:M4.p_2<*, *, *>):this(12, block as F4.i_2)
	
	override suspend fun j(collector:Z4.c_2) {
		if(type == 3) {
			(delegate as q_2).j(s_2(collector))
			return
		}
		// o() runs in finally, so the wrapper is released even on exception or cancellation.
		val safeCollector = a5.m_2(collector, coroutineContext)
		try {
			@Suppress("UNCHECKED_CAST")
			(delegate as F4.i_2 as suspend (Z4.c_2) -> Unit)(safeCollector)
		} finally {
			safeCollector.o()
		}
	}
	
	override fun a(reader:X0.e_2, customScalarAdapters:g_2):Any? {
		// Type 0 reads an array and decodes each element with the delegate adapter.
		if(type == 0) return readList(reader, customScalarAdapters)
		reader.d()
		val value = (delegate as a_2).a(reader, customScalarAdapters)
		reader.f()
		return value
	}
	
	fun readList(reader:X0.e_2, customScalarAdapters:g_2):ArrayList<Any?> {
		reader.F()
		val list = ArrayList<Any?>()
		while(reader.hasNext()) list.add((delegate as GraphQlAdapter).a(reader, customScalarAdapters))
		reader.A()
		return list
	}
	
	override fun b(i:Int) {
		(delegate as X1.c_2).b(i)
	}
	
	override fun c() {
		(delegate as X1.c_2).c()
	}
	
	override fun d(b:W1.b_2) {
		(delegate as X1.d_2).d(b)
	}
	
	override fun e(view:View):Boolean {
		val drawer:DrawerLayout = delegate as DrawerLayout
		// Returns false without acting when k(view) is false or f(view) is 2.
		if(!DrawerLayout.k(view) || drawer.f(view) == 2) return false
		drawer.b(view)
		return true
	}
	
	override fun g(b:W1.b_2) {
		val e:Z1.e_2 = delegate as Z1.e_2
		if(b.r == 0) e.b(null, e.t()) else {
			val listener = e.p
			if(listener != null) listener.d(b)
		}
	}
	
	override fun h(task:y2.n_2) {
		val e = task.g()
		if(e == null) {
			if(task.d) (delegate as W4.g_2).p(null) else (delegate as W4.g_2).g(task.h())
		} else {
			(delegate as W4.g_2).g(p2.d_2.e(e))
		}
	}
	
	fun serialize(o:Any?):String {
		val writer = StringWriter()
		try {
			val d = delegate as a4.d_2
			val encoder = a4.e_2(writer, d.a, d.b, d.c, d.d)
			encoder.h(o)
			encoder.j()
			encoder.b.flush()
		} catch(e:IOException) {
		}
		// On IOException nothing is rethrown and the text written so far is returned.
		return writer.toString()
	}
	
	override fun onCancel() {
		val v = delegate as V
		v.a()
	}
	
	fun getState():a0_2? {
		val state = delegate as C_2
		val value = C_2.v.get(state)
		// el flujo guarda null como un símbolo propio
		return (if(value === a5.c_2.b) null else value) as a0_2?
	}
	
	fun flushView() {
		(delegate as v_2).v.O()
	}
	
	fun setState(x:a0_2) {
		val state = delegate as C_2
		// This compare-and-set loop retries until g succeeds. S_2 or b0_2.b is replaced by x. A
		// c_2 is kept unless x.a is larger, so with current.a = 2, x.a = 5 stores x and x.a = 1
		// keeps current. P_2 is never replaced, and any other state throws W4.q_2.
		while(true) {
			val nullSymbol = a5.c_2.b
			val raw = C_2.v.get(state)
			val current = (if(raw === nullSymbol) null else raw) as a0_2?
			val next:a0_2? = if(current is U.S_2 || current == b0_2.b) {
				x
			} else if(current is U.c_2) {
				if(x.a > current.a) x else current
			} else if(current is P_2) {
				current
			} else {
				throw W4.q_2()
			}
			// A null is stored as the flow's null symbol, so both sides are mapped back to it
			// before the swap.
			if(state.g(current ?: nullSymbol, next ?: nullSymbol)) break
		}
	}
}
