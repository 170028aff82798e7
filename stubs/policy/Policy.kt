// Stand-in declaration for an SDK-internal type (readable name) used by app/misc/MultiHolder.kt.
package policy

class TimeoutPolicy(@JvmField val policy: Any)
