/*
 * Lets one object act as a PassViewModel while exposing a nullable UI state flow.
 */
package app.auth.screen

import checkout.pass.PassViewModel
import kotlinx.coroutines.flow.StateFlow
import pass.ui.PassUiState

interface SectionPassHost : PassViewModel {
    val uiState: StateFlow<PassUiState?>
}
