package chargeviewui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.telrefen.TelreFenActions
import app.telrefen.TelreFenViewActivityUIViewModel as UiState
import app.ui.components2.ActionButtons
import app.ui.components2.PanelScreen
import app.ui.compose.floatingActionButtonWithState
import kotlinx.coroutines.flow.StateFlow

/** The charge in progress: its state image, title, subtitle, cards, rates button and stop button; [isRemove] picks the top button's icon. */
@Composable
fun TelreFenViewScreen(viewState: StateFlow<UiState>, listener: TelreFenActions, isRemove: Boolean) {
    val state = viewState.collectAsState().value
    PanelScreen(title = state.title?.invoke()?.text.orEmpty(), leadingIcon = {
        if (isRemove) ActionButtons.RemoveButton(listener::onRefresh) else ActionButtons.AddButton(listener::onRefresh)
    }, content = { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            state.image?.let { Image(it.toPainter(), null, Modifier.size(160.dp)) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                state.subtitleIcon?.let { Image(it.toPainter(), null, Modifier.size(16.dp)) }
                state.subtitle?.let { Text(it()) }
            }
            state.cards.forEach { card ->
                when (card) {
                    is UiState.UIInformationCard -> Column { Text(card.title); Text(card.subtitle) }
                    is UiState.UIValueCard -> Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(card.image.toPainter(), null, Modifier.size(24.dp)); Text(card.text())
                    }
                }
            }
            state.lastUpdateText?.let { Text(it()) }
            state.buttonSeeRates?.let { Button(listener::onRateClick) { Text(it.text.orEmpty()) } }
            state.floatingActionButton?.let { floatingActionButtonWithState(state = it, onClick = listener::onStopClick) }
        }
    })
}
