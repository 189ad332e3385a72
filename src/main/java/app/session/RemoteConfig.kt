package app.session

import app.model.AdsModel
import app.model.UserFeaturesModel
import kotlinx.coroutines.flow.MutableStateFlow

object RemoteConfig {
    /**
     * Defaults used until another value is set; reviewRequests at Int.MAX_VALUE and review visibility
     * off keep review prompts from triggering.
     */
    val configLazy: MutableStateFlow<UserFeaturesModel> = MutableStateFlow(
        UserFeaturesModel(
            ads = AdsModel(),
            reviewVisibility = false,
            reviewVersion = "0.0.0",
            reviewRequests = Int.MAX_VALUE,
            messagePinEnabled = false,
            fillInFirstRatings = false,
            fillInRatings = false,
            fillInVerificationAndApplyPinsCount = true,
            connectorTypeNotitia = false,
            dealersEnabled = true,
            vehicleTypes = emptyList(),
            achievementsEnabled = false,
            hubjectApi = false,
            liffPlugEndEnabled = false,
            appleSignInEnabled = false,
            chronosConfiguration = false,
            googlePayEnabled = false,
        ),
    )

    /**
     * Returns the defaults above unless configState has been replaced.
     */
    fun getConfig(): UserFeaturesModel? = configLazy.value
}
