/*
 * Exposes to SectionPassUI the pass, error, tooltip and banner state it collects, beyond what
 * SectionPassHost provides.
 */
package app.auth.screen

import app.header3.PopUpState
import pass.ui.BannerModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface SectionPassViewModel : SectionPassHost {

    val passStateFlow: MutableStateFlow<*>

    val errorMessage: StateFlow<String?>

    val tooltipState: PopUpState

    val bannerFlow: StateFlow<BannerModel?>

}
