// Stand-in declaration: the readable name app/misc/MultiHolder.kt gives the app set ID client, joined
// to the real play-services-appset interface of the same member (getAppSetIdInfo()).
package appset

typealias AppSetIdProvider = com.google.android.gms.appset.AppSetIdClient
