/*
 * Adapts a Kotlin function to a LiveData Observer and exposes that function through
 * FunctionAdapter. Equality and hashing come from the wrapped function, so two observers around
 * the same function instance compare equal and hash alike. A non-zero kind casts the delegate to
 * ChangeCallback before each use, so such an instance needs a ChangeCallback delegate.
 */
package app.notelist

import androidx.lifecycle.Observer
import expressions.ChangeCallback
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards each change to the wrapped function. */
class FunctionObserver : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> delegate.invoke(value)
            else -> (delegate as ChangeCallback).invoke(value)
        }
    }

    /**
     * Matches any Observer that is also a FunctionAdapter whose delegate equals this one's,
     * whatever its concrete class.
     */
    override fun equals(o: Any?): Boolean {
        return when (kind) {
            0 -> if (o is Observer<*> && o is FunctionAdapter) {
                this.delegate == o.getFunctionDelegate()
            } else {
                false
            }
            else -> if (o is Observer<*> && o is FunctionAdapter) {
                (this.delegate as ChangeCallback) == o.getFunctionDelegate()
            } else {
                false
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> delegate
        else -> delegate as ChangeCallback
    }

    override fun hashCode(): Int = when (kind) {
        0 -> delegate.hashCode()
        else -> (delegate as ChangeCallback).hashCode()
    }

    constructor(delegate: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    private val kind: Int
    @JvmField
    val delegate: (Any?) -> Any?
}
