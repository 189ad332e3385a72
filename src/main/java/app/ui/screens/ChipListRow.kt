/*
 * Renders a settings line from a LineChipViewModel: a row of icons and text, then a wrapping row
 * of the chosen chips. Both sit in one column whose whole padded area calls listener on a tap.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ImageContent
import app.ui.components.SecondaryActionButton

/** A settings line (start icons, text, end icons) with the chips of its choice below; a tap on it calls [listener]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderChipList(modifier: Modifier = Modifier, viewModel: LineChipViewModel, listener: () -> Unit) =
    Column(modifier.clickable(onClick = listener).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            viewModel.startIcons.forEach { ImageContent(imageModifier = Modifier.size(22.dp), image = it) }
            // The text takes the width left over after the 22 dp icons, so the end icons stay at
            // the row's end and long text wraps instead of pushing them out.
            Text(viewModel.text, Modifier.weight(1f))
            viewModel.endIcons.forEach { ImageContent(imageModifier = Modifier.size(22.dp), image = it) }
        }
        // The flow row is skipped for an empty chip list, so no 8 dp top gap is left; chips wrap
        // onto new lines with 8 dp between them in both directions.
        if (viewModel.chipList.isNotEmpty()) FlowRow(Modifier.padding(top = 8.dp), Arrangement.spacedBy(8.dp), Arrangement.spacedBy(8.dp)) {
            viewModel.chipList.forEach { SecondaryActionButton(viewModel = it) }
        }
    }
