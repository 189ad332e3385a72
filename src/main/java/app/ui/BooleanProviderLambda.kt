/*
 * Function object that always returns the Boolean fixed at construction.
 */
package app.ui

class BooleanProviderLambda(val value: Boolean) : () -> Boolean {
    override operator fun invoke(): Boolean = value
}
