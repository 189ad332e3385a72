/*
 * Holds three composable lambdas, each turning one value into a centred Text label. Each picks a
 * localized string for its input, then draws it with the body typography of the current colour
 * scheme merged with textSize15, Medium weight and Typography.interFamily. TextStyle.merge lets
 * the fields set in the argument win, so size, weight and family are replaced while every other
 * field of the body style is kept.
 */
package app.cytatra

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.core2.AppGlobals
import app.model.OwnerType
import text.localizedString
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

object ComposeSingletons {
    /**
     * Renders a Pricing value; the when has no else branch, so adding a Pricing case stops
     * compiling until it is given a string here.
     */
    val pricingLambda: @Composable (Pricing) -> Unit = {
        val text = when (it) {
            Pricing.Paid -> stringResource(R.string.generic_notfree)
            Pricing.Free -> stringResource(R.string.generic_free)
            Pricing.Unknown -> stringResource(R.string.generic_dont_know)
        }
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = ColorSchemeFactory.lazyColorScheme.current.typography.body.merge(
                TextStyle(
                    fontSize = TextSizes.textSize15,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.interFamily
                )
            )
        )
    }

    /**
     * Renders a three-state answer: null is shown with the same don't-know string that the pricing
     * label uses for Unknown.
     */
    val yesNoLambda: @Composable (Boolean?) -> Unit = {
        val text = when (it) {
            true -> stringResource(R.string.generic_yes)
            false -> stringResource(R.string.generic_no)
            null -> stringResource(R.string.generic_dont_know)
        }
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = ColorSchemeFactory.lazyColorScheme.current.typography.body.merge(
                TextStyle(
                    fontSize = TextSizes.textSize15,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.interFamily
                )
            )
        )
    }

    /**
     * Unlike the other two lambdas, this one looks strings up through
     * AppGlobals.application.localizedString rather than stringResource, and any OwnerType not
     * matched below renders an empty label.
     */
    val ownerTypeLambda: @Composable (OwnerType) -> Unit = {
        val text = when (it) {
            OwnerType.Peer -> AppGlobals.application.localizedString(R.string.pool_edit_ownertype_myself)
            OwnerType.Network -> AppGlobals.application.localizedString(R.string.pool_edit_ownertype_network)
            OwnerType.ThirdParty -> AppGlobals.application.localizedString(R.string.pool_edit_ownertype_third_party)
            else -> ""
        }
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = ColorSchemeFactory.lazyColorScheme.current.typography.body.merge(
                TextStyle(
                    fontSize = TextSizes.textSize15,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Typography.interFamily
                )
            )
        )
    }

}
