package app.session

import app.charging.model.TelreFenModel
import app.community.SuccessCheckinModel
import app.model.AuthenticatedUserModel
import app.model.UserPassModel
import app.model.Vehicle
import kotlinx.coroutines.flow.update

/** The app's own helpers over the signed-in user's state. */
object SignedInUser {
    /** Stores the signed-in user's checkins still waiting for a rating. */
    @JvmStatic
    fun storeCheckinsToBeEvaluated(checkins: List<SuccessCheckinModel>) {
        UserSession.userState.update { it?.copy(checkinsToBeEvaluated = checkins) }
    }

    /** Stores the signed-in user's pass. */
    @JvmStatic
    fun storePass(pass: UserPassModel) {
        UserSession.userPass.value = pass
    }

    /** Stores the signed-in user's remote charges. */
    @JvmStatic
    fun storeRemoteCharges(remoteCharges: List<TelreFenModel>) {
        UserSession.userState.update { it?.copy(remoteCharges = remoteCharges) }
    }

    /** The vehicle the user marked as default, if any. */
    @JvmStatic
    fun defaultVehicle(user: AuthenticatedUserModel): Vehicle? = user.vehicles.firstOrNull { it.isDefault }?.vehicle
}
