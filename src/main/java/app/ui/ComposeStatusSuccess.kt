package app.ui

/**
 * Single shared list entry marking a successful status, carrying no data.
 */
data object ComposeStatusSuccess : ListEntry
