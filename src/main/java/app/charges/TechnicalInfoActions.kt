/*
 * Single-method callback interface, so a lambda can stand in for it.
 */
package app.charges

fun interface TechnicalInfoActions {
    fun openTechnicalInformations()
}
