package app.support.ui

import app.dialogs.DialogComposeView
import app.model.ArchiveDraft
import app.result.emitToFlow
import app.session.UserSession
import app.ui.field.FieldState
import app.ui.field.RequiredValidator
import app.ui.field.validateText
import app.usecases.ContactRepositoryHolder
import app.usecases.ServiceHolder2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * The support contact sheet: the category the request concerns and the message typed for it. The
 * message must not be blank; its error shows once a send was tried.
 */
class SupportBottomSheetViewModel internal constructor(
    category: ArchiveDraft?,
    val categoryId: Long?,
    private val contacts: ContactRepositoryHolder,
    private val tags: ServiceHolder2,
) : DialogComposeView() {
    val categoryFlow = MutableStateFlow(category)
    /** The category the sheet shows, the route's until another is picked: the one send sends. */
    val initialCategory: ArchiveDraft? get() = categoryFlow.value
    val messageDraft = MutableStateFlow("")
    val loadingFlag = MutableStateFlow(false)
    val sendTried = MutableStateFlow(false)
    val sendingFlow get() = loadingFlag
    val messageFlow: StateFlow<FieldState> = messageDraft.validateText(coroutineScope, sendTried, RequiredValidator)

    val supportUseCase get() = this

    /** Sends [message] about [category] in the name of the signed-in user ([userId] when none is known). */
    fun contactSupport(category: ArchiveDraft, userId: String, message: String): Flow<Unit> = flow {
        val user = UserSession.getUser()
        emitToFlow(contacts.contactSource.tagArchive(category, user?.username ?: userId, user?.email.orEmpty(), message), this)
    }
}
