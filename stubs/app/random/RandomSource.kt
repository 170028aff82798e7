// Stand-in declaration for an SDK-internal type (the platform random base class that
// app.random.RandomProvider, an SDK role, extends). Only the member that role overrides.
package app.random

import java.util.Random

abstract class RandomSource {
    abstract fun random(): Random
}
