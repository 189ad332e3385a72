package app.connector2

import androidx.compose.foundation.layout.h_2
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.connectorlist.ConnectorList
import app.theme.ColorSchemeFactory
import app.ui.SheetSurface
import app.ui.components2.PanelScreen
import app.ui.components2.RemoveButton
import com.norvirio.android.R

/**
 * The sheet shows a titled panel with a back button that calls listener.onBack, and the connector
 * list below it.
 */
@Composable
fun ChooseConnectorScreen(viewModel: ConnectorScreenViewModel, listener: ConnectorScreenListener) =
    SheetSurface {
        PanelScreen(
            title = stringResource(R.string.choose_connector),
            titleColor = ColorSchemeFactory.lazyColorScheme.current.container.form.badge,
            navigationButton = { RemoveButton(listener::onBack); },
            contentBlock = { padding ->
                Surface(
                    modifier = h_2.c,
                    color = ColorSchemeFactory.lazyColorScheme.current.container.form.badge
                ) {
                    // The panel's padding is passed on to the list so its content is not drawn
                    // under the panel chrome.
                    ConnectorList(viewModel, listener, padding.d())
                }
            }
        )
    }
