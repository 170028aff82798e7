// Stand-in declaration for an SDK-internal type (readable name) used by app/misc/MultiHolder.kt.
package clips

abstract class ClipSourceModel
