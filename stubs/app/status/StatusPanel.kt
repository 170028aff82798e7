// Stand-in declaration for an SDK's internal type (DivKit error/diagnostics panel), not served by any registry:
// only the members that ClickHandler uses.
package app.status

abstract class StatusPanel {
    abstract val controller: Controller

    interface Controller {
        val state: State
        fun updateState(state: State)
    }

    interface State {
        fun copy(expanded: Boolean): State
    }
}
