// Stand-in declaration for an SDK's internal type, not served by any registry: LambdaDispatcher only constructs it.
package variables

class VariableBinder
