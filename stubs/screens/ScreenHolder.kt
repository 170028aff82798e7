// Stand-in declaration for an SDK's internal type, not served by any registry: LambdaDispatcher only casts to it.
package screens

abstract class ScreenHolder
