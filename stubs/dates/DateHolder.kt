// Stand-in declaration for an SDK's internal type (a date-time value), not served by any registry: only the
// members that LambdaDispatcher uses.
package dates

import java.util.TimeZone

abstract class DateHolder {
    abstract val millis: Long

    companion object {
        val zone: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
