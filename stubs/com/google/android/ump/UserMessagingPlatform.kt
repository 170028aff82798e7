// Stand-in declarations for Google's User Messaging Platform (consent) SDK, which no registry that this
// build reaches serves: only the public types and members that the merged SDK roles in
// app/ui/MultiTypeHolder.kt and app/util2/MultiTaskHelper.kt use. No consent form exists here.
package com.google.android.ump

import android.app.Activity

class UserMessagingPlatform private constructor() {
    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(e: FormError)
    }
}

interface ConsentForm {
    fun show(activity: Activity, onConsentFormDismissedListener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

/** An error of loading or showing a consent form. */
class FormError
