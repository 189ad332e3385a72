/*
 * Pairs a numeric id with an optional text label.
 */
package app.model2

class IdLabel(
    val id: Long,
    val label: String?,
)
