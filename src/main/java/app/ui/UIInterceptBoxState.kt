/*
 * Immutable state in which interception is on exactly when a tap callback is set.
 */
package app.ui

data class UIInterceptBoxState(
    val onClickIntercepted: (() -> Unit)? = null
) {
    val isIntercepting: Boolean
        get() = onClickIntercepted != null
}
