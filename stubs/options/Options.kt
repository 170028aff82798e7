// Stand-in declaration for an SDK-internal type (readable name) used by app/misc/MultiHolder.kt.
package options

abstract class ClipOptions
