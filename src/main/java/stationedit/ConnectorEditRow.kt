package stationedit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pool.edit.EditConnector
import app.stationedit.StationEditListener
import app.stationedit.StationEditScreen

/** A connector's card in a station's section: [app.stationedit.StationEditScreen] over [item]. */
@Composable
fun ConnectorEditRow(modifier: Modifier = Modifier, listener: StationEditListener, item: EditConnector) =
    StationEditScreen(modifier, listener, item)
