/*
 * ViewModel that bundles the global stars step and the specific sliders step.
 */
package rating

import androidx.lifecycle.ViewModel
import rating2.StarsStep
import rating2.SlidersStep

class RatingViewModelPair(
    val ratingStepGlobalVM: StarsStep,
    val ratingStepSpecificVM: SlidersStep
) : ViewModel()
