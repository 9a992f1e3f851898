/*
 * Picks one action by id and returns its result. arg1 is cast to the type that id expects, so a
 * mismatched argument throws ClassCastException.
 */
package task.dispatch

import ids.IdGenerator
import helpers.StoredValue
import runtime.LazyValue
import storage.ValueStore

import com.google.android.gms.tasks.TaskCompletionSource
import com.vungle.ads.internal.q0_2

import java.util.concurrent.Callable

class DispatchCallable(val arg1: Any?, val id: Int) : Callable<Any?> {
	override fun call(): Any? {
		return when(id) {
			0 -> (arg1 as ValueHolder).value
			1 -> {
				(arg1 as TaskCompletionSource<Any?>).setResult(null)
				null
			}
			2 -> ValueStore.read(arg1 as ValueStore?)
			3 -> q0_2.a(arg1 as LazyValue?)
			4 -> {
				// Hands out the stored id and stores the next one, wrapping to 0 at Int.MAX_VALUE
				val generator = arg1 as IdGenerator
				val database = generator.database
				val stored = database.dao().readLong("next_alarm_manager_id")
				// A missing stored value starts at 0. For example, stored 41 returns 41 and stores
				// 42, while stored Int.MAX_VALUE returns it and stores 0.
				val current = stored?.toInt() ?: 0
				val next = if (current != Int.MAX_VALUE) current + 1 else 0
				database.dao().insert(StoredValue("next_alarm_manager_id", next.toLong()))
				current
			}
			else -> (arg1 as io.appmetrica.analytics.impl.q0_2).p()
		}
	}
}
