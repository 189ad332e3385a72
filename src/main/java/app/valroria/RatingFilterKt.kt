/*
 * Builds the rating filter section: an uppercase title above a three-option segmented control
 * offering all, minimum 3 and minimum 4. The selected index comes from RatingTabState's flow, and
 * each tap reports the tapped index through onRatingTabClick. The labels are annotated strings, so
 * part of each rating label can carry its own colour.
 */
package app.valroria

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import segmentedcontrol.ColorPair
import segmentedcontrol.SegmentedControl
import app.theme.ColorSchemeFactory.current as contentSurface
import app.drawing.plainText as toAnnotatedText
import app.ui.rememberScope
import app.ui2.TextSizes
import com.norvirio.android.R

/**
 * Callers receive tab positions, not rating values, so mapping 1 and 2 to minimums 3 and 4 happens
 * outside this function.
 */
@Composable
fun RatingTabs(
    viewModel: RatingTabState,
    onRatingTabClick: (Int) -> Unit
) {
    // Read from the state's flow through rememberScope; this composable never writes it.
    val selectedTab by rememberScope(viewModel.applyFixedOffsetPosition)
    // The list order fixes what each index means: 0 is all, 1 is minimum 3 and 2 is minimum 4.
    // Each rating label formats its number and a symbol into the same resource string, and
    // applyStyleToMatch then colours that symbol amber. Reordering or inserting entries changes
    // the index the caller receives.
    val tabs = listOf(
        toAnnotatedText(stringResource(id = R.string.generic_all)),
        applyStyleToMatch(
            value = stringResource(
                id = R.string.filters_rating_minimum,
                "3",
                "\u2605\ufe0f"
            ), match = "\u2605\ufe0f", spanStyle = SpanStyle(
                color = contentSurface.amber.x500,
            )
        ),
        applyStyleToMatch(
            value = stringResource(
                id = R.string.filters_rating_minimum,
                "4",
                "\u2605\ufe0f"
            ), match = "\u2605\ufe0f", spanStyle = SpanStyle(
                color = contentSurface.amber.x500,
            )
        )
    )

    Column(
        modifier = Modifier.padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.rating_title).uppercase(),
            modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp),
            style = TextStyle(
                fontSize = TextSizes.textSize13,
                fontWeight = fontWeightLight,
                fontFamily = jakartaFamily,
                color = contentSurface.gray.x700
            )
        )
        // The values are the tab indices 0..2, so selected, onValueChange and the label lookup all
        // work in positions within tabs.
        SegmentedControl(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            selected = selectedTab,
            values = tabs.indices.toList(),
            onValueChange = onRatingTabClick,
            borderWidth = 1.dp,
            colors = ColorPair(
                contentSurface.lightBlue.x400,
                contentSurface.gray.x300
            ),
            contentColors = ColorPair(
                contentSurface.lightBlue.x50,
                contentSurface.white.permanentWhite
            )
        ) {
            // Here it is one of those indices, used to pick the prebuilt annotated label.
            Text(
                text = tabs[it],
                modifier = Modifier.padding(vertical = 8.dp),
                style = TextStyle(
                    fontSize = TextSizes.textSize13,
                    fontWeight = fontWeightLight,
                    fontFamily = segmentLabelFontFamily,
                    color = contentSurface.gray.x700
                )
            )
        }
    }
}
