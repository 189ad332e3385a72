/*
 * Holds everything a section screen shows: display type, header, an optional service message,
 * badges, photos, reliability state, connector groups, action buttons and a flag for details text.
 * Each SummaryButton variant keeps the model its action needs and builds a ButtonState from a
 * localized string and the theme colour lambdas.
 */
package app.planner

import analytics.RegistrationEvent.RegistrationReferrer
import app.analytics.events.ReferrerType
import app.charging.model.TelreFenModel
import app.compose.image.ComposeImageResourceColored
import app.compose.image.UrlIllustration
import charger.model.ConnectorGroupModel
import app.core2.AppGlobals
import app.model.Chapter
import text.localizedString
import app.ui.components3.ButtonState
import app.ui.components3.ChipViewModel
import app.ui.components3.ScreenState
import app.ui.components3.SectionModel
import app.ui.components3.ServiceMessageModel
import com.norvirio.android.R

data class TalreTorViewModel(
    val displayType: DisplayType,
    val headerViewModel: SectionModel,
    val serviceMessageViewModel: ServiceMessageModel?,
    val badges: List<ChipViewModel>,
    val photos: List<UrlIllustration>,
    val reliability: ScreenState,
    val connectorGroups: List<ConnectorGroupModel>,
    val buttons: List<SummaryButton>,
    val shouldShowDetailsText: Boolean,
) {
    /**
     * Sealed, so a when over SummaryButton can be exhaustive without an else branch.
     */
    sealed interface SummaryButton {
        val button: ButtonState

        /**
         * Keeps the chapter plus two referrers, one for registration and one for prices.
         */
        data class Prices(
            val data: Chapter,
            val loginReferrer: RegistrationReferrer,
            val pricesReferrer: ReferrerType
        ) : SummaryButton {
            /**
             * This property is declared in the body, so equals, hashCode and copy ignore it, and
             * each copy builds it again. The colour lambdas are stored but not called here, so
             * theme changes still show when the button is composed.
             */
            override val button: ButtonState =
                ButtonState(
                    text = AppGlobals.application.localizedString(R.string.pool_rates_see),
                    backgroundColor = PricesTypographyLambda,
                    contentColor = PricesColorLambda,
                    borderColor = PricesIconColorLambda,
                    size = ButtonState.Size.Normal,
                    tag = "chpDtlP-ratesBTN"
                )
        }

        /**
         * Brand fill with inverse text and icon, and no border; enabled is set explicitly to true.
         */
        data class TelreFenStart(val data: Chapter) : SummaryButton {
            override val button: ButtonState =
                ButtonState(
                    text = AppGlobals.application.localizedString(R.string.generic_to_recharge),
                    backgroundColor = TelreFenStartTypographyLambda,
                    contentColor = TelreFenStartColorLambda,
                    icon = ComposeImageResourceColored(
                        R.drawable.design_ic_lightning,
                        TelreFenStartIconColorLambda
                    ),
                    size = ButtonState.Size.Normal,
                    enabled = true
                )
        }

        /**
         * Keeps the TelreFenModel instead of a chapter. Its background is Color.Unspecified rather
         * than a scheme colour. Its text, icon and border all use the charging status colour.
         */
        data class TelreFenStop(val telreFen: TelreFenModel) : SummaryButton {
            override val button: ButtonState = ButtonState(
                backgroundColor = TelreFenStopTintLambda,
                text = AppGlobals.application.localizedString(R.string.in_progress),
                icon = ComposeImageResourceColored(
                    R.drawable.design_ic_lightning,
                    TelreFenStopIconColorLambda
                ),
                contentColor = TelreFenStopTextColorLambda,
                borderColor = TelreFenStopBorderColorLambda,
                size = ButtonState.Size.Normal
            )
        }

        /**
         * Uses the same brand fill and inverse text as TelreFenStart, but has no icon.
         */
        data class Contribute(val data: Chapter) : SummaryButton {
            override val button: ButtonState =
                ButtonState(
                    text = AppGlobals.application.localizedString(R.string.generic_actions_contribute),
                    backgroundColor = ContributeTypographyLambda,
                    contentColor = ContributeColorLambda,
                    size = ButtonState.Size.Normal,
                    tag = "chpDtlP-contributeBTN"
                )
        }
    }
}
