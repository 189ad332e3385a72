package app.planner

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui2.TextSizes
import app.ui2.Typography

/**
 * One row: the label takes the free width and an OK action button sits at the end.
 */
@Composable
fun render(
    modifier: Modifier = Modifier,
    viewModel: ButtonRowState,
    onAction: () -> Unit
) {
    // The Surface supplies the row background from the state's container colour.
    androidx.compose.material.Surface(
        modifier = modifier,
        color = viewModel.getContainerColor()
    ) {
        androidx.compose.foundation.layout.Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) makes the label fill the remaining width, pushing the button to the end
            // edge.
            androidx.compose.material.Text(
                text = viewModel.label,
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f),
                style = TextStyle(
                    fontSize = TextSizes.body,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Light,
                    fontFamily = Typography.interFamily
                ).copy(
                    color = viewModel.getLabelColor()
                )
            )

            // Only the button triggers onAction; tapping the label does nothing.
            androidx.compose.material.IconButton(
                onClick = onAction,
                modifier = Modifier.padding(horizontal = 8.dp),
                content = { OkButtonContentLambda(viewModel) }
            )
        }
    }
}
