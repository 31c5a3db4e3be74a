/*
 * One class plays many callback and adapter roles: the type code fixed at construction says which
 * role an instance has, and delegate holds the object that role works on. Each method casts
 * delegate to the type it needs, so calling a method that does not match the construction fails
 * with a cast exception. Only collect and fromJson look at type. Instances built with a C_2
 * delegate share its state through getState and setState, which both read C_2.v.
 */
package app.graphql

import androidx.core.os.CancellationSignal
import com.google.firebase.database.core.view.filter.ChildChangeAccumulator
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import U.P_2
import U.a0_2
import U.b0_2
import U.s_2
import V1.q_2
import kotlinx.coroutines.asCoroutineDispatcher
import Z4.C_2
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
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

class GraphQlAdapter(private val type:Int, private var delegate:Any?)
	: Adapter<Any?>, Flow<Any?>, BaseGmsClient.ConnectionProgressReportCallbacks, BaseGmsClient.BaseConnectionCallbacks,
		BaseGmsClient.BaseOnConnectionFailedListener, CancellationSignal.OnCancelListener, OnCompleteListener<Any?>, AccessibilityViewCommand
{
	// The delegate is chosen from i: 4 gets a new C_2 seeded with b0_2.b, 7 gets null, 15 gets a
	// dispatcher over a new single-thread executor, and any other code, for example 9, gets
	// AtomicInteger(0).
	constructor(i:Int):this(i, when(i) {
		4 -> {
			val state = C_2(
				b0_2.b)
			state
		}
		7 -> null
		15 -> {
			val executorService = Executors.newSingleThreadExecutor()
			executorService.asCoroutineDispatcher()
		}
		else -> AtomicInteger(0)
	})
	
	// The map is copied before being wrapped, so later changes to b.changeMap do not show through.
	constructor(b:ChildChangeAccumulator):this(17, Collections.unmodifiableMap(HashMap(b.changeMap)))
	
	constructor(block:Function1<*, *>):this(5, block as kotlin.jvm.internal.Lambda<*>)
	
	constructor(view:TextView):this(20, d0.g_2(view))
	
	constructor(text:EditText):this(19, q_2(text))
	
	// Type 12 stores the block as F4.i_2, which is the form collect invokes for every type other
	// than 3.
	constructor(block:Function2<*, *, *>):this(12, block as F4.i_2)
	
	override suspend fun collect(collector:FlowCollector<Any?>) {
		if(type == 3) {
			(delegate as q_2).j(s_2(collector))
			return
		}
		// The collector is wrapped together with the caller's coroutine context, and the block
		// receives only the wrapper.
		val safeCollector = a5.m_2(collector, coroutineContext)
		try {
			@Suppress("UNCHECKED_CAST")
			(delegate as F4.i_2 as suspend (FlowCollector<Any?>) -> Unit)(safeCollector)
		} finally {
			// Being in finally, o() runs on the wrapper whether the block returns, throws or is
			// cancelled.
			safeCollector.o()
		}
	}
	
	override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):Any? {
		// Type 0 reads a JSON array; every other type reads one object and lets the delegate
		// adapter parse its fields between beginObject and endObject.
		if(type == 0) return readList(reader, customScalarAdapters)
		reader.beginObject()
		val value = (delegate as Adapter<*>).fromJson(reader, customScalarAdapters)
		reader.endObject()
		return value
	}
	
	fun readList(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):ArrayList<Any?> {
		reader.beginArray()
		val list = ArrayList<Any?>()
		// Each element is parsed by the delegate, itself a GraphQlAdapter, so a type-0 instance
		// wrapping an object-reading one turns an array of two objects into a list of two values;
		// an empty array gives an empty list.
		while(reader.hasNext()) list.add((delegate as GraphQlAdapter).fromJson(reader, customScalarAdapters))
		reader.endArray()
		return list
	}
	
	// Responses are only read, so writing is refused.
	override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters, value:Any?) {
		throw UnsupportedOperationException("GraphQlAdapter only reads responses")
	}
	
	override fun onConnectionSuspended(i:Int) {
		(delegate as X1.c_2).b(i)
	}
	
	override fun onConnected(bundle:android.os.Bundle?) {
		(delegate as X1.c_2).c()
	}
	
	override fun onConnectionFailed(result:ConnectionResult) {
		(delegate as X1.d_2).d(result)
	}
	
	override fun perform(view:View, arguments:AccessibilityViewCommand.CommandArguments?):Boolean {
		val drawer:DrawerLayout = delegate as DrawerLayout
		// Returns false without acting when the drawer is not open or is locked open.
		if(!drawer.isDrawerOpen(view) || drawer.getDrawerLockMode(view) == DrawerLayout.LOCK_MODE_LOCKED_OPEN) return false
		drawer.closeDrawer(view)
		return true
	}
	
	override fun onReportServiceBinding(result:ConnectionResult) {
		val client:Z1.e_2 = delegate as Z1.e_2
		// On success the client's b is called with null and its own t(); on failure the result
		// goes to listener p, and is dropped when p is null.
		if(result.isSuccess) client.b(null, client.t()) else {
			val listener = client.p
			if(listener != null) listener.d(result)
		}
	}
	
	override fun onComplete(task:Task<Any?>) {
		// An exception wins over cancellation: it is checked first, and only a task without one is
		// either cancelled on the continuation or resumed with its result.
		val e = task.exception
		if(e == null) {
			if(task.isCanceled) (delegate as CancellableContinuation<Any?>).cancel(null) else (delegate as CancellableContinuation<Any?>).resume(task.result)
		} else {
			(delegate as CancellableContinuation<Any?>).resumeWithException(e)
		}
	}
	
	fun serialize(o:Any?):String {
		val writer = StringWriter()
		try {
			val d = delegate as a4.d_2
			// The encoder is built over the StringWriter from the four fields of the a4.d_2
			// delegate; h is given o, then j and a flush of encoder.b follow.
			val encoder = a4.e_2(writer, d.a, d.b, d.c, d.d)
			encoder.h(o)
			encoder.j()
			encoder.b.flush()
		} catch(e:IOException) {
		}
		// After an IOException, which is caught above, the returned text is whatever reached the
		// writer before it.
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
		// keeps current. P_2 is never replaced, and any other state throws NoWhenBranchMatchedException.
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
				throw NoWhenBranchMatchedException()
			}
			// g is given both values in their stored form, with null mapped back to the null
			// symbol, so it compares against what was read; when it returns false the loop rereads
			// and decides again.
			if(state.g(current ?: nullSymbol, next ?: nullSymbol)) break
		}
	}
}
