/*
 * Supplies the nullable switch state that HsSwitchScreen collects; a null value hides that whole
 * section.
 */
package app.valroria

import kotlinx.coroutines.flow.StateFlow

interface FilterStateProvider {
    fun hsSwitchFlow(): StateFlow<Boolean?>
}
