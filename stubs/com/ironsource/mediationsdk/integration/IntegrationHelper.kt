// Stand-in for the ironSource ad SDK's integration check: there is nothing to validate.
package com.ironsource.mediationsdk.integration

import android.app.Activity

object IntegrationHelper {
    @JvmStatic
    fun validateIntegration(activity: Activity?) {
    }
}
