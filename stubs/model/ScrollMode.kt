// Stand-in declarations for an SDK's internal types (DivKit model enums), not served by any registry: only the
// constants that app/scroll uses (ScrollTargets reads ScrollMode's ordinal only).
package model

enum class ScrollMode

enum class SizeUnit { PX }
