package com.draderel.secretnotes.data.models

/**
 * A note's priority. Room stores it by name, so the sorts can match it with LIKE 'L%', 'M%' and
 * 'H%'. The order matches the priority spinner's positions.
 */
enum class Priority {
    LOW,
    MEDIUM,
    HIGH
}
