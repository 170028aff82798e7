package errors

/** Google Drive needs the user's consent before the app may use it. */
class DriveAuthException(message: String) : Exception(message)

/** No Google Drive service: nobody is signed in. */
class DriveUnavailableException(message: String) : Exception(message)
