package com.draderel.secretnotes.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One row of the notes table. idx is the note's place in the list, stored as orderIdx. Serializable
 * so that the update screen's directions can put it in their arguments.
 */
@Entity(tableName = "notes")
data class NoteData(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val title: String,
    val priority: Priority,
    val description: String,
    @ColumnInfo(name = "orderIdx")
    val idx: Int
) : Serializable
