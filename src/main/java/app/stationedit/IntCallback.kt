/*
 * Functional interface, so a Kotlin lambda can be passed for onInt.
 */
package app.stationedit

fun interface IntCallback {

    fun onInt(value: Int)
}
