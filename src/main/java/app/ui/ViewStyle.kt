package app.ui

/**
 * How the notes list is laid out. The order matches R.array.container_styles.
 */
enum class ViewStyle { LIST, GRID }
