/*
 * Holds a list of network filter models and exposes it as selectable line view models for a
 * dialog. The items flow is the source, and uiItems is derived from it with mapState in the view's
 * coroutine scope.
 */
package network.add

import app.ui.components3.ButtonState
import app.dialogs.DialogComposeView
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.model.RouteFormAdvancedNetworkFilterModel
import text.localizedString as getLocalizedString
import app.ui.SelectableLineViewModel
import app.drawing.TextStyles
import app.drawing.mapState
import app.drawing.toAnnotatedText

class AddNetworkScreen(
    override val title: String,
    items: List<RouteFormAdvancedNetworkFilterModel>
) : DialogComposeView(), NetworkSettingsViewModel {

    val items = MutableStateFlow(items)
    /**
     * This must stay below items, because property initializers run in declaration order and
     * moving it up would read items before it is set.
     */
    private val uiItems = this.items.toUi()

    override val appBarState: ButtonState
        get() = ButtonState(
            text = getLocalizedString(ctx, R.string.generic_add_network),
        )

    override val networks: StateFlow<List<SelectableLineViewModel>>
        get() = uiItems

    private fun MutableStateFlow<List<RouteFormAdvancedNetworkFilterModel>>.toUi(): StateFlow<List<SelectableLineViewModel>> {
        return mapState(coroutineScope) {
            it.map {
                // The id is the network id as a string, a null name falls back to
                // TextStyles.DEFAULT, and canDelete is the inverse of isSelected, so a selected
                // network can't be deleted.
                SelectableLineViewModel(
                    id = "${it.network.id}",
                    text = it.network.name?.toAnnotatedText() ?: TextStyles.DEFAULT,
                    isSelected = it.isSelected,
                    divider = true,
                    canDelete = !it.isSelected
                )
            }
        }
    }
}
