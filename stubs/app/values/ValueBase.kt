// Stand-in declaration for an SDK-internal type (the base of variable values that app.util.JsonValue,
// an SDK role, extends). Only the members that role uses.
package app.values

abstract class ValueBase(val kind: Int) {
    abstract fun toJsonString(): String
}
