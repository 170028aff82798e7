// Stand-in declaration for an SDK's internal type, not served by any registry: LambdaDispatcher only constructs it.
package results

class EmptyResult
