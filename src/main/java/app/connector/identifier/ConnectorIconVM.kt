/*
 * Draws the image for a connector type, which fills a box that is 40dp by default.
 */
package app.connector.identifier

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.json.JsonFieldReader
import app.model.ConnectorType
import app.ui.ImageContent

internal data class ConnectorIconVM(val type: ConnectorType) {

    @Composable
    fun Content(modifier: Modifier = Modifier.size(40.dp)) {
        ImageContent(
            modifier,
            Modifier.fillMaxSize(),
            JsonFieldReader.imageOf(type),
        )
    }
}
