// Stand-in declaration for an SDK's internal type, not served by any registry: MultiCallback only takes it as an
// unused constructor argument.
package app.state

abstract class StateSource
