package com.draderel.secretnotes.utils

/**
 * What the Google account screen does: back the notes up to Google Drive or restore them from it.
 */
enum class GoogleActions {
    BACKUP,
    RESTORE
}
