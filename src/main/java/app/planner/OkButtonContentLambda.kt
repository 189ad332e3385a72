/*
 * Draws the localized OK text in bold body-size type with Typography.interFamily, tinted with the
 * state's content colour; render passes it as its icon button's content.
 */
package app.planner

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
internal fun OkButtonContentLambda(viewModel: ButtonRowState) {
    androidx.compose.material.Text(
        text = androidx.compose.ui.res.stringResource(R.string.generic_actions_ok),
        style = TextStyle(
            fontSize = TextSizes.body,
            fontWeight = FontWeight.Bold,
            fontFamily = Typography.interFamily
        ).copy(
            color = viewModel.getContentColor()
        )
    )
}
