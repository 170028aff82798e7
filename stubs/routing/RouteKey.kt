// Stand-in declaration for an SDK's internal type, not served by any registry: only the members LambdaDispatcher uses.
package routing

interface RouteKey {
    val tag: String
    val name: String
    val index: Int
}
