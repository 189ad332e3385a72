/*
 * Draws a surface that lists the remaining pools and the remaining contributions as tappable rows,
 * each with a count chip. A row is dropped when its count is not positive. Tapping the pools row
 * calls the listener's onBackClick, and tapping the contributions row calls onRefreshClick.
 */
package app.vellevik.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import app.ui2.AppLogger
import app.drawing.TextStyles
import app.theme.ColorSchemeFactory
import app.ui.components3.InfoChipViewModel
import app.ui.components3.WarningChipViewModel
import app.compose.surface.ContentSurface
import com.norvirio.android.R

object RemainingContributionsContent {
    @Composable
    fun Content(contributionNumberState: StateFlow<Int>, poolNumberState: StateFlow<Int>, listener: VelleVikListener) {
        // Collecting both flows as state makes the content recompose whenever either count
        // changes.
        val contributionNumber = contributionNumberState.collectAsState()
        val poolNumber = poolNumberState.collectAsState()
        ContentSurface(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Filtering on hasNumber drops rows whose count is 0 or negative. When both counts are
            // 0, the column stays empty.
            with(
                listOf(
                    RowTaskRemainingVM(
                        stringResource(R.string.remaining_pools_title),
                        WarningChipViewModel(
                            text = TextStyles.toAnnotatedText(poolNumber.value.toString()),
                            textStyle = AppLogger.subtitleStyle()
                        ),
                        onClick = { listener.onBackClick() },
                        number = poolNumber.value
                    ),
                    RowTaskRemainingVM(
                        stringResource(R.string.remaining_contributions_title),
                        InfoChipViewModel(
                            text = TextStyles.toAnnotatedText(contributionNumber.value.toString()),
                            textStyle = AppLogger.subtitleStyle()
                        ),
                        onClick = { listener.onRefreshClick() },
                        number = contributionNumber.value
                    )
                ).filter { it.hasNumber }
            ) {
                Column {
                    forEachIndexed { index, rowTaskRemainingVM ->
                        rowTaskRemainingVM.Content()
                        // A divider follows a row only when its index is even and it is not the
                        // last row. With two rows, the divider goes after index 0 only. With one
                        // row there is no divider.
                        if (index % 2 == 0 && size != index + 1) {
                            Divider(
                                color = ColorSchemeFactory.getColorScheme().getBadge().dividerColor,
                                startIndent = 16.dp
                            )
                        }
                    }
                }
            }
        }
    }
}
