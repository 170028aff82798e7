// Stand-in declaration for an SDK-internal type (readable name) used by app/misc/MultiHolder.kt.
package scheduling

object TaskPolicies {
    /** The policy used when none is given; set by the SDK. */
    lateinit var fallback: Any
}
