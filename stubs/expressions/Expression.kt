// Stand-in declarations for an SDK's internal types (DivKit expressions), not served by any registry: only the
// members that FunctionObserver, ClickHandler and app/scroll use.
package expressions

interface ExpressionResolver

interface Expression {
    fun evaluate(resolver: ExpressionResolver): Any?
}

interface ChangeCallback : (Any?) -> Any?
