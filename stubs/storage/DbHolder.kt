// Stand-in declarations for an SDK's internal types (DivKit SQLite storage), not served by any registry: only the
// members that LambdaDispatcher uses.
package storage

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

abstract class BindingReference {
    abstract val parent: Any?
}

abstract class DbHolder {
    abstract val provider: Provider

    interface Provider {
        val session: Session
        fun runWith(database: SQLiteDatabase): Any?
    }

    interface Session {
        var database: SQLiteDatabase?
        val helper: SQLiteOpenHelper
        var openCount: Int
        val threads: MutableSet<Thread>
    }
}
