package app.valroria

import kotlinx.coroutines.flow.StateFlow

/**
 * Supplies the switch states and buy-button visibility for the pass settings card.
 */
interface PassViewModel {
    val chargemapPassEnabled: StateFlow<Boolean>
    val telreFenEnabled: StateFlow<Boolean>

    fun isBuyPassVisible(): Boolean
}
