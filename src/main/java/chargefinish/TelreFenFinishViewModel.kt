package chargefinish

import app.charging.model.TelreFenStoppedModel
import app.community.SuccessCheckinModel
import app.community.UserModel
import app.model.AmountModel
import app.model.AuthenticatedUserModel
import base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** View model of the screen shown when a remote charge has stopped. */
class TelreFenFinishViewModel(val session: TelreFenStoppedModel) : BaseViewModel() {
    /** The charge's price, null until the operator has computed it. */
    val price = MutableStateFlow<AmountModel?>(null)

    /** A new check-in (id 0) of [user] at the charge's pool, started when the charge started. */
    fun buildFeedback(user: AuthenticatedUserModel?) = user?.let {
        SuccessCheckinModel(0L, UserModel(it.id, it.username), session.pool?.id ?: 0L, session.pool?.name.orEmpty(), false,
            System.currentTimeMillis().toDouble(), session.startDate, null, null, null, null, null, true)
    }
}
