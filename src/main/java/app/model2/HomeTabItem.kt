/*
 * Identifies a home tab item by an unsigned 64-bit id.
 */
package app.model2

data class HomeTabItem(val id: ULong)
