// Stand-in declaration for an SDK-internal type (name as R8 left it: an executor) used by
// app/ui/MultiTypeHolder.kt.
package q0

import java.util.concurrent.Executor

abstract class e_2 : Executor
