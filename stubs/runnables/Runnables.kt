// Stand-in declaration for an SDK-internal type (readable name) used by app/misc/MultiHolder.kt: opens
// [menu] after a hover delay; opening menus is not part of this stand-in.
package runnables

import app.misc.MultiHolder
import menus.MenuModel
import menus.MenuOpenEntry
import menus.MenuOpenRequest

class OpenRunnable(
    @JvmField val holder: MultiHolder,
    @JvmField val next: MenuOpenEntry?,
    @JvmField val request: MenuOpenRequest?,
    @JvmField val menu: MenuModel
) : Runnable {
    override fun run() {}
}
