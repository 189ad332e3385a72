package app.ui

/**
 * Loading indicator
 */
data object ComposeStatusViewLoading : ListEntry
