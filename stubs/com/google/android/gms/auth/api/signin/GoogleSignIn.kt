// Stand-in for Google sign-in's GoogleSignIn and GoogleSignInClient (play-services-auth, which this
// build does not use): plain, no real account and no Google service. GoogleSignInAccount and
// GoogleSignInOptions are the real ones (play-services-base). The sign-in intent is the platform's
// account picker; sign-in completes when it comes back RESULT_OK with the picked account, which is
// then kept in the app's preferences as the signed-in account.
package com.google.android.gms.auth.api.signin

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    private const val PREFS = "google_sign_in"
    // The app whose sign-in intent is out, so that its result can be kept there
    private var appContext: Context? = null

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val name = prefs.getString(AccountManager.KEY_ACCOUNT_NAME, null) ?: return null
        return GoogleSignInAccount.fromAccount(Account(name, prefs.getString(AccountManager.KEY_ACCOUNT_TYPE, null)!!))
    }

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient {
        appContext = context.applicationContext
        return GoogleSignInClient(options)
    }

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val name = data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
            ?: return Tasks.forException(IllegalStateException("No account was picked"))
        val type = data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE) ?: "com.google"
        appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()
            ?.putString(AccountManager.KEY_ACCOUNT_NAME, name)
            ?.putString(AccountManager.KEY_ACCOUNT_TYPE, type)?.commit()
        return Tasks.forResult(GoogleSignInAccount.fromAccount(Account(name, type)))
    }
}

class GoogleSignInClient(val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = AccountManager.newChooseAccountIntent(
            null, null, arrayOf("com.google"), null, null, null, null
        )
}
