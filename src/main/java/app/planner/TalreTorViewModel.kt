package app.planner

import app.analytics.events.Job
import app.analytics.events.LoginReferrer
import app.charging.model.TelreFenModel
import app.compose.image.ComposeImageResourceColored
import app.compose.image.UrlIllustration
import app.connectors.ConnectorGroup
import app.core2.AppGlobals
import app.model.Chapter
import app.tasks.localizedString
import app.ui.components3.ButtonState
import app.ui.components3.ChipViewModel
import app.ui.components3.ScreenState
import app.ui.components3.SectionModel
import app.ui.components3.ServiceMessageModel
import com.norvirio.android.R

/**
 * State for the pool summary screen; every field is fixed at construction, so a change means
 * building a new instance.
 */
data class TalreTorViewModel(
    val displayType: PoolDisplayType,
    val headerViewModel: SectionModel,
    val serviceMessageViewModel: ServiceMessageModel?,
    val badges: List<ChipViewModel>,
    val photos: List<UrlIllustration>,
    val reliability: ScreenState,
    val connectorGroups: List<ConnectorGroup>,
    val buttons: List<SummaryButton>,
    val shouldShowDetailsText: Boolean,
) {
    /**
     * Each button variant carries the data its action needs plus the ButtonState used to draw it.
     */
    sealed interface SummaryButton {
        val button: ButtonState

        data class Prices(
            val data: Chapter,
            val loginReferrer: LoginReferrer,
            val pricesReferrer: Job.ReferrerType
        ) : SummaryButton {
            /**
             * The label is resolved through the application context when the instance is built, so
             * a locale change needs a new instance.
             */
            override val button: ButtonState =
                ButtonState(
                    label = AppGlobals.application.localizedString(R.string.pool_rates_see),
                    containerColor = PricesTypographyLambda,
                    labelColor = PricesColorLambda,
                    borderColor = PricesIconColorLambda,
                    style = ButtonState.Style.Normal,
                    testTag = "chpDtlP-ratesBTN"
                )
        }

        /**
         * Unlike the other variants, the enabled flag is set explicitly to true here.
         */
        data class TelreFenStart(val data: Chapter) : SummaryButton {
            override val button: ButtonState =
                ButtonState(
                    label = AppGlobals.application.localizedString(R.string.generic_to_recharge),
                    containerColor = TelreFenStartTypographyLambda,
                    labelColor = TelreFenStartColorLambda,
                    leadingIcon = ComposeImageResourceColored(
                        R.drawable.design_ic_lightning,
                        TelreFenStartIconColorLambda
                    ),
                    style = ButtonState.Style.Normal,
                    isEnabled = true
                )
        }

        /**
         * Stop variant shows an in-progress label and uses the charging status colour for icon,
         * text and border.
         */
        data class TelreFenStop(val telreFen: TelreFenModel) : SummaryButton {
            override val button: ButtonState = ButtonState(
                containerColor = TelreFenStopTintLambda,
                label = AppGlobals.application.localizedString(R.string.in_progress),
                leadingIcon = ComposeImageResourceColored(
                    R.drawable.design_ic_lightning,
                    TelreFenStopIconColorLambda
                ),
                labelColor = TelreFenStopTextColorLambda,
                borderColor = TelreFenStopBorderColorLambda,
                style = ButtonState.Style.Normal
            )
        }

        /**
         * Label is resolved once at construction, like the other variants.
         */
        data class Contribute(val data: Chapter) : SummaryButton {
            override val button: ButtonState =
                ButtonState(
                    label = AppGlobals.application.localizedString(R.string.generic_actions_contribute),
                    containerColor = ContributeTypographyLambda,
                    labelColor = ContributeColorLambda,
                    style = ButtonState.Style.Normal,
                    testTag = "chpDtlP-contributeBTN"
                )
        }
    }
}
