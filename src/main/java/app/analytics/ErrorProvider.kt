/*
 * Exposes a single read-only Throwable for implementers to supply.
 */
package app.analytics

interface ErrorProvider {
    val error: Throwable
}
