// Stand-in declarations for an SDK's internal types (DivKit list focus handling), not served by any registry:
// only the members that LambdaDispatcher uses.
package lists

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerHost {
    abstract val recyclerView: RecyclerView?
}

class RecyclerFocusHelper(recyclerView: RecyclerView, host: RecyclerHost)
