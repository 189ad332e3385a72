/*
 * Renders the "others" filter section: an uppercase header above a surface holding one checkable
 * row per entry of viewModel.iSurfaceRemote. Each row's check change reaches onOtherListClicked
 * with that row's index. The list is collected as UI state, so any emission recomposes the rows.
 */
package app.valroria

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.LabelledValueField
import app.ui.collectAsUiState
import app.ui2.TextSizes
import app.ui2.Typography
import app.theme.ColorSchemeFactory
import app.compose.surface.contentSurface
import com.norvirio.android.R

@Composable
fun OtherFilterList(viewModel: RatingListSource, onOtherListClicked: (index: Int, checked: Boolean) -> Unit) {

    // Collected inside composition, so each new list from the flow rebuilds the rows below.
    val other by viewModel.iSurfaceRemote.collectAsUiState()

    Column(modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val headerStyle = TextStyle(
            fontSize = TextSizes.sectionTitle,
            fontWeight = FontWeight.Medium,
            fontFamily = Typography.fontFamily
        )
        // The string resource is uppercased at render time, so the resource itself can stay in
        // normal case.
        Text(
            text = stringResource(R.string.vellevik_filter_others).uppercase(),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 36.dp),
            style = headerStyle.copy(
                color = ColorSchemeFactory.lazyColorScheme.current.gray.ruler
            )
        )

        contentSurface(modifier = Modifier.padding(16.dp)) {
            Column(modifier = Modifier
            ) {
                // Null entries are skipped but still use up an index. For [a, null, b], b reports
                // index 2, not 1, so indexes match positions in the source list.
                other.forEachIndexed { index, other ->
                    other?.let {value ->
                        val onCheckLambda = remember(onOtherListClicked, index) {
                            OtherItemCheckedLambda(index, onOtherListClicked)
                        }
                        LabelledValueField(
                            viewModel = value,
                            onClick = onCheckLambda
                        )
                    }
                }
            }
        }
    }
}
