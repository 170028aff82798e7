// Stand-in for google-api-client-android's Google account credential, which this build does not
// use: plain, it fetches no token (there is no real account), so Drive requests go out without
// authorization; the local replacement of Drive's server does not ask for any.
package com.google.api.client.googleapis.extensions.android.gms.auth

import android.accounts.Account
import android.content.Context
import android.content.Intent
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpRequestInitializer
import java.io.IOException

class GoogleAccountCredential private constructor(val scopes: Collection<String>) : HttpRequestInitializer {
    private var account: Account? = null

    fun setSelectedAccount(account: Account?): GoogleAccountCredential = apply { this.account = account }

    override fun initialize(request: HttpRequest) {
    }

    companion object {
        @JvmStatic
        fun usingOAuth2(context: Context, scopes: Collection<String>): GoogleAccountCredential =
            GoogleAccountCredential(scopes)
    }
}

/** Drive needs the user's consent; intent opens the screen that asks for it. */
class UserRecoverableAuthIOException(val intent: Intent?) : IOException("User consent needed")
