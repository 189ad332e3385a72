/*
 * Backs EvtaRoScreen and also serves as the dialog's options, with animation off and always
 * visible. Both loading flags start as false. The two labels depend only on
 * ApiEnvironment.isTestApi() and not on settings.
 */
package evtaro

import base.BaseViewModel
import app.dialogs.DialogState as ScreenOptions
import app.config.ApiEnvironment
import app.usecases.DataRepository as AppSettings

import kotlinx.coroutines.flow.MutableStateFlow

class EvtaRoViewModelImpl(
    val settings: AppSettings
) : BaseViewModel(), EvtaRoViewModel, ScreenOptions {
    override val switchState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val resetState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val isAnimationEnabled: Boolean get() {
        return false
    }

    /**
     * The getter builds a new flow holding true on every access, so a value written to one
     * instance is not seen by the next read.
     */
    override val visibleFlow: MutableStateFlow<Boolean> get() {
        return MutableStateFlow(true)
    }

    /**
     * For example, isTestApi() returning true gives "API TEST" here and "SWITCH TO PROD" from
     * getSwitchLabel.
     */
    override fun getApiLabel(): String = when (ApiEnvironment.isTestApi()) {
        false -> "API PROD"
        true -> "API TEST"
    }

    override fun getSwitchLabel(): String = when (ApiEnvironment.isTestApi()) {
        false -> "SWITCH TO TEST"
        true -> "SWITCH TO PROD"
    }
}
