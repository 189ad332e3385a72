/*
 * List entry holding an optional title and message, both null by default.
 */
package app.ui

internal class StatusMessage2(
    val title: String? = null,
    val message: String? = null,
) : ListEntry
