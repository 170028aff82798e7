// Stand-in declaration for the resource class of the Yandex Mobile Ads SDK, which no registry that
// this build reaches serves: only the resource names that the merged SDK role in d1/m_2.kt uses. The
// SDK's resources are not here, so the ids are 0 (no resource).
package com.yandex.mobile.ads

object R {
    object dimen {
        const val div_shadow_elevation = 0
    }

    object drawable {
        const val error_counter_background = 0
        const val neutral_counter_background = 0
        const val warning_counter_background = 0
        const val warning_error_counter_background = 0
    }
}
