// Stand-in declarations for SDK-internal types (names as R8 left them) used by
// app/util2/MultiTaskHelper.kt. Only the members used.
package v0

import app.util2.MultiTaskHelper

abstract class d_2

class e_2(@JvmField val a: MultiTaskHelper)
