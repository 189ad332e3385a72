/*
 * Renders one summary cell as a title above a value, separated by a small fixed gap. Both texts
 * use the interFamily font. Each text takes its color from its Text's optional color function and
 * falls back to Color.Unspecified when that function is null, so the surrounding style decides the
 * color.
 */
package app.simulator.estimation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.TextSizes
import app.ui2.Typography

@Composable
fun CostSimulationSummary(
    modifier: Modifier = Modifier,
    viewModel: CostSimulationResultSummaryViewModel
){
    Column(
        modifier = modifier
    ){
        // The title is uppercased after it is resolved, so it always appears in capitals, at size
        // 13 with normal weight.
        Text(
            text = viewModel.title.resolve().uppercase(),
            style = TextStyle(
                fontFamily = Typography.interFamily,
                fontSize = TextSizes.textSize13,
                fontWeight = FontWeight.Normal
            ).copy(color = viewModel.title.color?.invoke() ?: Color.Unspecified)
        )
        // A 4 dp gap sits between the title and the value.
        Spacer(modifier = Modifier.height(4.dp))
        // The value keeps its own casing and uses the larger size 15 in bold.
        Text(
            text = viewModel.value.resolve(),
            style = TextStyle(
                fontFamily = Typography.interFamily,
                fontSize = TextSizes.textSize15,
                fontWeight = FontWeight.Bold
            ).copy(color = viewModel.value.color?.invoke() ?: Color.Unspecified)
        )
    }
}
