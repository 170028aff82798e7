// Stand-in declaration for an SDK-internal type (name as R8 left it: an open database) used by
// d1/m_2.kt.
package g9

import android.database.sqlite.SQLiteDatabase

abstract class b_2 {
    abstract val b: SQLiteDatabase
}
