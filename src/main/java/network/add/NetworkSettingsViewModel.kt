package network.add

import app.ui.SelectableLineViewModel
import app.ui.components3.ButtonState
import kotlinx.coroutines.flow.StateFlow

/** The networks sheet's state: its title, its button and one line a network. */
interface NetworkSettingsViewModel {
    val title: String
    val appBarState: ButtonState
    val networks: StateFlow<List<SelectableLineViewModel>>
}
