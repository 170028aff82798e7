/*
 * Hands out the Random kept in randomHolder and casts it on each call. Any other stored type
 * throws ClassCastException.
 */
package app.random

import com.google.android.gms.common.api.internal.g0_2

import java.util.Random

internal class RandomProvider : RandomSource() {
    override fun random(): Random {
        return randomHolder.get() as Random
    }

    @JvmField
    val randomHolder = g0_2(1)
}
