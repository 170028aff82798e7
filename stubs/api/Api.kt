// Stand-in declaration for an SDK-internal type (readable name given in app/misc/MultiHolder.kt: the
// app set ID failure) used by that file's merged SDK role.
package api

import com.google.android.gms.common.api.Status

class AppSetIdException(@JvmField val status: Status) : Exception(status.statusMessage)
