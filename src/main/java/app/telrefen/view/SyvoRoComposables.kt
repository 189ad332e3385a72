/*
 * Holds a shared composable that shows the PHEV notice string as an info-icon status line, padded
 * 8dp from the item above. The vehicle picker puts it first in its list when its flag is set.
 */
package app.telrefen.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.drawing.toAnnotatedText
import app.planner.StatusIcon
import app.planner.StatusIconText
import androidx.compose.ui.res.stringResource
import com.norvirio.android.R

internal object SyvoRoComposables {

    val phevInfoContent: @Composable () -> Unit = {
        val infoText = stringResource(R.string.cost_simulator_phev)

        StatusIconText(
            modifier = Modifier.padding(top = 8.dp),
            text = infoText.toAnnotatedText(),
            icon = StatusIcon.InfoCircle
        )
    }
}
