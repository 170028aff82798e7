// Stand-in declaration for an SDK's internal type, not served by any registry: only the member LambdaDispatcher uses.
package resolvers

interface Resolver {
    fun resolve(): Any?
}
