/*
 * Holds composable content for the no-vehicle case: a placeholder and a centered message made of a
 * title and a subtitle. As with the check-in variants, each public lambda is one stored instance
 * that delegates to a private object created on first use. Unlike the check-in empty state, these
 * Texts have no horizontal padding, so they take whatever width the caller gives the column.
 */
package app.datepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

object NoVehicleComposables {

    val placeholderLambda: @Composable () -> Unit = {
        VehiclePlaceholderContent.instance()
    }

    private object VehiclePlaceholderContent {
        /**
         * Calls the package-level Placeholder composable, not CheckinEvaluatedScreen.Placeholder.
         */
        val instance: @Composable () -> Unit = { Placeholder() }
    }

    val noVehicleLambda: @Composable () -> Unit = {
        NoVehicleContent.instance()
    }

    private object NoVehicleContent {
        val instance: @Composable () -> Unit = {
            Column(
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
            ) {
                // Looked up on each composition, because the lambda body reruns.
                val DarkTextColor = ColorSchemeFactory.lazyColorScheme.current.textColors.dark
                // 16dp above and 4dp below the title, plus the subtitle's 4dp top padding, leaves
                // 8dp between the two texts.
                Text(
                    text = stringResource(id = R.string.generic_no_vehicle),
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 4.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = DarkTextColor,
                        fontSize = TextSizes.title,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                        fontFamily = Typography.interFamily,
                    )
                )
                val GreyTextColor = ColorSchemeFactory.lazyColorScheme.current.textColors.grey
                // Uses the same Normal-weight body style as the check-in subtitle, in grey.
                Text(
                    text = stringResource(id = R.string.personalize_chargemap_with_vehicles),
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = GreyTextColor,
                        fontSize = TextSizes.body,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                        fontFamily = Typography.interFamily,
                    )
                )
            }
        }
    }
}
