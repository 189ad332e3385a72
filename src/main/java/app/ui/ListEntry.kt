package app.ui

/**
 * A state a status screen can show: loading, success, nothing, a message or a clickable item.
 */
interface ListEntry
