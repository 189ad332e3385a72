package app.battery.ui

import app.pricing.ui.PriceCompositionViewModel
import t30.n1_2

/**
 * Holds the state flows; a null component means nothing to show yet.
 */
interface StateHolder {

    val components: n1_2<PriceCompositionViewModel?>
    val isEnabledFlow: n1_2<Boolean>
}
