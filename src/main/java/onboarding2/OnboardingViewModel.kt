/*
 * Drives a four-page onboarding carousel by combining the selected page index with a formatted
 * count string into a list of page descriptions, where only the page matching the index is flagged
 * as current. The footer buttons are built once as fields with fixed sizes, icons and colour
 * lambdas. When the view is ready, a repository flow is collected, and each count it emits is
 * formatted into priceText. That write makes pageItems re-emit, so the fourth page's trailing text
 * updates without any other call.
 */
package onboarding2

import app.ui.components3.ButtonState
import com.norvirio.android.R
import kotlinx.coroutines.flow.launchIn
import app.drawing.JsonUtils.logError
import app.drawing.combineTwoStateFlows
import app.dialogs.DialogComposeView
import app.util.compose.toAppError
import app.footer.FooterButtonViewModel
import app.footer.StyleButton
import java.text.NumberFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import nortaria.LegendColorItem
import palette.Color2
import app.compose.image.ComposeImageAnimatedJsonResource as LottieResource
import app.theme.community
import app.theme.footer
import app.theme.pass
import app.theme.planner
import app.theme.welcome
import app.storage.Storage
import text.FormatText
import text.StringText
import app.theme.ColorSchemeFactory
import app.usecases.ServiceHolder

internal class OnboardingViewModel(
    val navigator: Storage,
    private val repository: ServiceHolder,
) : DialogComposeView() {

    /**
     * Seeded with the same default that onStart writes, so the fourth page has text before the
     * repository emits. NumberFormat uses the default locale, so 200000 renders as "200,000" in
     * English and with a space-style separator in French.
     */
    private val priceText: MutableStateFlow<String> = MutableStateFlow(NumberFormat.getInstance().format(200000L))

    /**
     * Each page compares its own position with this value, so 0 through 3 marks exactly one page
     * as current. Any other value, such as -1 or 4, leaves all four unmarked.
     */
    val pageIndex = MutableStateFlow(0)
    val pageIndexFlow: StateFlow<Int> = pageIndex.asStateFlow()

    /**
     * Rebuilt in full whenever either pageIndex or priceText changes. Colours are passed as
     * lambdas, so ColorSchemeFactory.create() runs when a colour is read, not when the list is
     * built. Only the fourth page appends a StringText holding price after its resource part. It
     * also passes Int.MAX_VALUE to its animation resource, where the others pass 1.
     */
    val pageItems: StateFlow<List<LegendColorItem>> = combineTwoStateFlows(getCoroutineScope(), pageIndex, priceText) { index, price ->
        listOf(
            LegendColorItem(
                FormatText(R.string.welcome_chargemap_app, color = { ColorSchemeFactory.create().welcome().strong }),
                { ColorSchemeFactory.create().welcome().accent },
                LottieResource(R.raw.onboarding_station, 1),
                index == 0,
                FormatText(R.string.onboarding_welcome_app, color = { ColorSchemeFactory.create().welcome().text }),
                listOf(
                    FormatText(R.string.onboarding_welcome_app_part, color = { ColorSchemeFactory.create().welcome().text })
                )
            ),
            LegendColorItem(
                FormatText(R.string.hit_road_peace_of_mind, color = { ColorSchemeFactory.create().planner().strong }),
                { ColorSchemeFactory.create().planner().accent },
                LottieResource(R.raw.onboarding_planner, 1),
                index == 1,
                FormatText(R.string.onboarding_road_peace_of_mind, color = { ColorSchemeFactory.create().planner().text }),
                listOf(
                    FormatText(R.string.onboarding_road_peace_of_mind_part, color = { ColorSchemeFactory.create().planner().text })
                )
            ),
            LegendColorItem(
                FormatText(R.string.million_drivers_helping, color = { ColorSchemeFactory.create().community().strong }),
                { ColorSchemeFactory.create().community().accent },
                LottieResource(R.raw.onboarding_community, 1),
                index == 2,
                FormatText(R.string.onboarding_million_drivers_helping, color = { ColorSchemeFactory.create().community().text }),
                listOf(
                    FormatText(R.string.onboarding_million_drivers_helping_part, color = { ColorSchemeFactory.create().community().text })
                )
            ),
            LegendColorItem(
                FormatText(R.string.recharge_hassle_free, color = { ColorSchemeFactory.create().pass().strong }),
                { ColorSchemeFactory.create().pass().accent },
                LottieResource(R.raw.onboarding_pass, Int.MAX_VALUE),
                index == 3,
                FormatText(R.string.onboarding_recharge_hassle_free, color = { ColorSchemeFactory.create().pass().textVariant }),
                listOf(
                    FormatText(R.string.onboarding_recharge_hassle_free_part, color = { ColorSchemeFactory.create().pass().textVariant }),
                    StringText(price, color = { ColorSchemeFactory.create().pass().textVariant })
                )
            )
        )
    }

    /**
     * Normal size with a trailing chevron, and the only footer button here that sets labelStyle.
     */
    val nextButton = FooterButtonViewModel(
        text = R.string.generic_next,
        iconRight = R.drawable.design_ic_chevron_forward,
        styleButton = StyleButton(
            buttonState = ButtonState.Size.Normal,
            contentColor = { Color2.primaryContent },
            labelColor = { ColorSchemeFactory.create().footer().text },
            labelStyle = { ColorSchemeFactory.create().footer().textSecondary }
        )
    )


    /**
     * Small size, no icon and no label style; it shares the primary content colour with
     * nextButton.
     */
    val skipButton = FooterButtonViewModel(
        R.string.generic_skip,
        iconRight = null,
        styleButton = StyleButton(
            buttonState = ButtonState.Size.Small,
            contentColor = { Color2.primaryContent },
            labelColor = { ColorSchemeFactory.create().footer().text },
            labelStyle = null,
        )
    )

    /**
     * This button and nearestPoolsButton use the secondary content colour, unlike next and skip.
     */
    val planRouteButton = FooterButtonViewModel(
        text = R.string.plan_first_route,
        iconRight = R.drawable.design_ic_gps,
        styleButton = StyleButton(
            contentColor = { Color2.secondaryContent },
            labelColor = { ColorSchemeFactory.create().footer().text },
            labelStyle = null,
            buttonState = ButtonState.Size.Normal
        )
    )

    val nearestPoolsButton = FooterButtonViewModel(
        text =
        R.string.look_at_nearest_pools, iconRight = R.drawable.design_ic_eye, styleButton = StyleButton(
            contentColor = { Color2.secondaryContent },
            labelColor = { ColorSchemeFactory.create().footer().text },
            labelStyle = null,
            buttonState = ButtonState.Size.Normal
        )
    )

    /**
     * Each call starts another collector in the same scope, and every collector writes the same
     * priceText.
     */
    override fun onViewReady() {
        // The default count is shown until the loaded one arrives
        val countFlow = repository.observeCompatibleEvsesCount()
            .onStart { priceText.value = NumberFormat.getInstance().format(200000L) }
            .onEach { priceText.value = NumberFormat.getInstance().format(it.count) }
            .catch { error ->
                val message = error.toAppError().message
                // A null message skips logging. The error is swallowed either way, so the flow
                // completes and the count stops updating at its last value.
                if (message != null) {
                    logError(message)
                }
            }
        // Collection lives as long as getCoroutineScope(). Because onStart runs at the start of
        // each collection, a later call briefly shows the default again until the first count
        // arrives.
        countFlow.launchIn(getCoroutineScope())
    }

}
