/*
 * Holds a compatibility flag, and subclasses may override how it is reported.
 */
package app.routeplanner

open class CompatibilityState(private val compatibility: Boolean) {
    open fun isCompatible(): Boolean {
        return compatibility
    }
}
