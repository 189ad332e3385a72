package app.dialog2

/** How an info dialog aligns its text content; null keeps the default. */
enum class ContentAlignment { START }
