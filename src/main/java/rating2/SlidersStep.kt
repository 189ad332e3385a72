/*
 * Keeps four slider values for the rating wizard, one state flow for each SliderKind, and exposes
 * them together as one combined list. setSliderValue sends a value to the flow for its kind, and
 * sliderValues combines the four flows in coroutineScope. Values start at 0.0, and nothing here
 * limits their range or passes them to the view model.
 */
package rating2

import androidx.compose.runtime.Composable
import app.dialogs.DialogComposeView
import app.drawing.combineFourStateFlows
import app.theme.RibbonIcon
import com.norvirio.android.R
import contracts.SlidersStepContract
import home.dialogs.Ribbon
import kotlinx.coroutines.flow.MutableStateFlow
import rating.TripPoolViewModel
import sliders.SliderKind
import text.FormatText
import text.Text as LocalizedText

class SlidersStep(ratingVM: TripPoolViewModel) : RatingStep, SlidersStepContract, DialogComposeView() {

    override val enabled = true

    override val isAvailable: Boolean
        get() = true

    override val ribbonContent: (@Composable () -> Int)? =
        { Ribbon(icon = RibbonIcon.QualityRibbon) }

    override val subtitle: LocalizedText? = FormatText(R.string.rating_subtitle_specific)

    override val title: LocalizedText = FormatText(R.string.evaluate_the_pool)

    /**
     * The flows map to kinds as follows: first is Cleanliness, second is Safety, third is
     * Functional and fourth is Overall. sliderValues and setSliderValue must keep this same
     * mapping, or values end up under the wrong kind.
     */
    override val firstSlider = MutableStateFlow(0.0)

    override val secondSlider = MutableStateFlow(0.0)

    override val thirdSlider = MutableStateFlow(0.0)

    override val fourthSlider = MutableStateFlow(0.0)

    override fun onEnter() {

    }

    val sliderValues = combineFourStateFlows(
        coroutineScope, firstSlider, secondSlider, thirdSlider, fourthSlider
    ) { first, second, third, fourth ->
        SliderKind.values().map { kind ->
            when (kind) {
                // The list follows SliderKind declaration order. Example: setSliderValue(3.5,
                // Safety) updates secondSlider, and the entry at Safety's position becomes 3.5.
                // Because this when is exhaustive, adding a kind stops compilation until it is
                // mapped here.
                SliderKind.Cleanliness -> first
                SliderKind.Safety      -> second
                SliderKind.Functional  -> third
                SliderKind.Overall     -> fourth
            }
        }
    }

    override fun setSliderValue(value: Double, kind: SliderKind) {
        when (kind) {
            SliderKind.Cleanliness -> firstSlider.value = value
            SliderKind.Safety      -> secondSlider.value = value
            SliderKind.Functional  -> thirdSlider.value = value
            SliderKind.Overall     -> fourthSlider.value = value
        }
    }

}
