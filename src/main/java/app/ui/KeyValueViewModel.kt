package app.ui

import text.Text

/**
 * Only the helper is optional; the divider flag is off unless asked for.
 */
data class KeyValueViewModel(
    val key: Text,
    val helper: Text? = null,
    val value: Text,
    val divider: Boolean = false
) {
    /** The rows of the technical details name the divider flag isDivideEnabled. */
    constructor(key: Text, value: Text, isDivideEnabled: Boolean) : this(key, null, value, isDivideEnabled)
}
