/*
 * Function object whose invoke result depends on type: types 0, 2 and 3 call source as a function
 * and cast the result to ViewModelStoreOwner, 1 returns a GoogleAccountFragment's arguments, 4
 * returns source's a(), and any other type builds a z6.b_2 from z6.a_2.c(source).
 */
package app.settings

import androidx.lifecycle.ViewModelStoreOwner
import com.draderel.secretnotes.fragments.settings.GoogleAccountFragment

class ArgumentsProvider(val type: Int, val source: Any?) :
    () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                return (source as () -> Any?).invoke() as ViewModelStoreOwner?
            }

            1 -> {
                return (source as GoogleAccountFragment).run {
                    // Null arguments throw instead of being returned as null.
                    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                }
            }

            2 -> {
                return (source as () -> Any?).invoke() as ViewModelStoreOwner?
            }

            3 -> {
                return (source as () -> Any?).invoke() as ViewModelStoreOwner?
            }

            4 -> {
                return (source as w1.t_2).a()
            }

            else -> {
                val resources = z6.a_2.c(source as z6.a_2)
                return z6.b_2(resources)
            }
        }
    }

}
