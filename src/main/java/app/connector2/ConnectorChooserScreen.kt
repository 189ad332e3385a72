/*
 * Shows the connector picker as a sheet: a titled panel with a remove button that calls the
 * listener's back handler, over a full-size surface holding the connector list. Panel and surface
 * share the same badge container color.
 */
package app.connector2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.connectorlist.ConnectorList
import app.theme.ColorSchemeFactory
import app.ui.SheetSurface
import app.ui.components2.PanelScreen
import app.ui.components2.RemoveButton
import com.norvirio.android.R

@Composable
fun ChooseConnectorScreen(viewModel: ConnectorScreenViewModel, listener: ConnectorScreenListener) =
    SheetSurface {
        PanelScreen(
            title = stringResource(R.string.choose_connector),
            containerColor = ColorSchemeFactory.lazyColorScheme.current.container.form.badge,
            leadingIcon = { RemoveButton(listener::onBack); },
            content = { padding ->
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = ColorSchemeFactory.lazyColorScheme.current.container.form.badge
                ) {
                    // The list gets the panel's content padding; the surface does not apply it.
                    ConnectorList(viewModel, listener, padding)
                }
            }
        )
    }
