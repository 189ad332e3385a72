package feedbacklist

import app.community.SuccessCheckinModel
import app.data2.ResultModel
import app.dialogs.DialogComposeView
import app.session.UserSession
import app.util.helpers.postTypedEvent
import com.lorravo.feature.feedback.presentation.list.FeedbackStarterListActivity
import kotlinx.coroutines.flow.MutableStateFlow
import models.CheckinSelectedModel

/** The signed-in user's check-ins that wait for a rating; picking one opens its feedback form. */
class FeedbackStarterListViewModel : DialogComposeView() {
    val items = MutableStateFlow<List<SuccessCheckinModel>>(emptyList())

    fun load() {
        items.value = UserSession.getUser()?.checkinsToBeEvaluated.orEmpty()
    }

    fun onSelected(checkin: SuccessCheckinModel) = postTypedEvent(FeedbackStarterListActivity::class, CheckinSelectedModel(checkin))

    fun onClose() = postTypedEvent(FeedbackStarterListActivity::class, ResultModel())
}
