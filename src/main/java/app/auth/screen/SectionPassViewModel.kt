package app.auth.screen

import app.header3.PopUpState
import pass.ui.BannerModel
import kotlinx.coroutines.flow.MutableStateFlow as a1_2
import kotlinx.coroutines.flow.StateFlow as n1_2

interface SectionPassViewModel : SectionPassHost {

    /**
     * Emits the value that the screen casts to a nullable UserPassModel.
     */
    val passStateFlow: a1_2<*>

    val errorMessage: n1_2<String?>

    val tooltipState: PopUpState

    /**
     * A null value hides the banner button.
     */
    val bannerFlow: n1_2<BannerModel?>

}
