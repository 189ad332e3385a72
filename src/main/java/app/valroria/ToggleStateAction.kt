/*
 * Flips the wrapped Boolean state on each call, so two calls restore the original value.
 */
package app.valroria

import androidx.compose.runtime.MutableState

internal class ToggleStateAction internal constructor(private val state: MutableState<Boolean>) :
    Function0<Unit> {
    override operator fun invoke() {
        state.value = !state.value
    }
}
