/*
 * Backs the account-editing screen. Each editable field starts from the session user, lives in a
 * MutableStateFlow input, and is mapped into a display model that also observes isSending; gender
 * and country also get a validator. The avatar combines a picked file with the session user's
 * avatar URL. send copies the session user with every input's current value and passes it, with
 * the picked file, to the update use case; deleteAccount runs the delete use case. Both launch in
 * the view model's scope and report failures with a toast.
 */
package app.account

import androidx.compose.runtime.Composable
import account.AndroidDeleteUserUC
import account.UpdateUserUC
import app.compose.image.ComposeImage
import app.compose.image.ComposeImageFile
import app.compose.image.UrlIllustration
import app.dates.formatDate
import app.dialogs.DialogComposeView
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.format.formatPhone
import app.format.localeSettings
import app.session.UserSession
import app.avatar.AvatarSource
import app.time.DateValue
import app.theme.ColorSchemeFactory
import app.ui.components3.mapToModels
import app.drawing.JsonUtils.showToast
import app.error.toUserError
import app.result.ApiResult
import com.norvirio.android.R
import kotlinx.coroutines.launch
import text.localizedString
import app.validation.GenderValidator
import app.validation.NationalityValidator
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Either use case may be null; the matching action then returns at once without running any
 * callback.
 */
class UserAccountActivityVM(
    val repository: AndroidDeleteUserUC?,
    val formRepository: UpdateUserUC?,
) : DialogComposeView(), AccountFormViewModel {

    @Composable
    override fun getBackgroundColor() = ColorSchemeFactory.lazyColorScheme.current.container.screen.background

    override val isAnimationEnabled: Boolean
        get() = false

    /**
     * Follows UserSession.userLazy, giving null when there is no user or the user has no avatar
     * URL.
     */
    val avatarUrl = UserSession.userLazy.mapState(scope()) {
        it?.avatarURL?.let { url -> UrlIllustration(url, null) }
    }

    /**
     * send passes whatever this holds at call time, null included, to the update use case.
     */
    val pickedFile = MutableStateFlow<File?>(null)

    // A picked file takes precedence over the current avatar
    override val avatar: StateFlow<ComposeImage?> = combineTwoStateFlows(scope(), pickedFile, avatarUrl) { file, illustration ->
        if (file != null) ComposeImageFile(file) else illustration
    }

    /**
     * A getter, so each read builds a fresh flow starting at true.
     */
    override val visibleFlow: MutableStateFlow<Boolean>
        get() = MutableStateFlow(true)

    /**
     * send sets this true before launching and clears it only on failure; a success leaves it true
     * and runs onSuccess.
     */
    override val isLoading = MutableStateFlow(false)

    /**
     * Passed to every field model below as their shared second input.
     */
    val isSending = MutableStateFlow(false)

    /**
     * Seeded once from the session user at construction, like every input below; later session
     * changes do not reset it.
     */
    val genderCode = MutableStateFlow(UserSession.user()?.gender)

    /**
     * Shows the gender's name, or an empty string when null, and checks it with GenderValidator.
     */
    override val gender = genderCode.mapToModels(scope(), isSending, GenderValidator) { it?.name.orEmpty() }

    // The nationality is the user's country (the user model holds no other); the country field shows and validates it.
    val nationality = MutableStateFlow(UserSession.user()?.country)

    /* Data */

    val firstNameInput = MutableStateFlow(UserSession.user()?.firstName.orEmpty())

    /**
     * Like the other plain text fields, it is mapped with isSending but no validator.
     */
    override val firstName = firstNameInput.mapToModels(scope(), isSending)


    val lastNameInput = MutableStateFlow(UserSession.user()?.lastName.orEmpty())

    override val lastName = lastNameInput.mapToModels(scope(), isSending)


    val emailInput = MutableStateFlow(UserSession.user()?.email.orEmpty())

    override val email = emailInput.mapToModels(scope(), isSending)


    /**
     * Kept raw and nullable; only the display model formats it, and send writes this raw value
     * back.
     */
    val phoneInput = MutableStateFlow(UserSession.user()?.phone)

    /**
     * A null phone shows as an empty string; otherwise formatPhone's text feeds the field model.
     */
    override val phone = phoneInput
        .mapState(scope()) { if (it != null) formatPhone(it) else "" }
        .mapToModels(scope(), isSending)


    val usernameInput = MutableStateFlow(UserSession.user()?.username.orEmpty())

    override val username = usernameInput.mapToModels(scope(), isSending)


    /**
     * Shows the nationality's name, empty when null, checked by NationalityValidator; send writes
     * nationality into the user's country.
     */
    override val country = nationality
        .mapState(scope()) { it?.name.orEmpty() }
        .mapToModels(scope(), isSending, NationalityValidator)


    /**
     * Rewraps the session user's birthday value in a DateValue; a missing birthday stays null.
     */
    val birthdayInput = MutableStateFlow(UserSession.user()?.birthday?.let { DateValue(it.value) })

    /**
     * The formatted text, using the locale settings' time zone, is for display only; send reads
     * birthdayInput, not this string.
     */
    override val birthday = birthdayInput
        .mapState(scope()) { date -> date?.let { formatDate(it.toDate(), localeSettings().timeZone) }.orEmpty() }
        .mapToModels(scope(), isSending)

    /**
     * Edits the user's presentation field; send writes it back there.
     */
    val descriptionInput = MutableStateFlow(UserSession.user()?.presentation.orEmpty())

    override val description = descriptionInput.mapToModels(scope(), isSending)


    /**
     * Holds the user's city; send writes it back to city.
     */
    val townInput = MutableStateFlow(UserSession.user()?.city.orEmpty())

    override val town = townInput.mapToModels(scope(), isSending)

    val websiteInput = MutableStateFlow(UserSession.user()?.website.orEmpty())

    override val website = websiteInput.mapToModels(scope(), isSending)

    /** A failure shows its message, then [onError]; a success shows the confirmation e-mail notice, then [onSuccess]. */
    fun deleteAccount(onError: () -> Unit, onSuccess: () -> Unit) {
        // Without a delete use case nothing happens and neither callback runs.
        val useCase = repository ?: return
        // Launched in the view model's scope, so deleteAccount returns before the result arrives
        // and the callbacks run later.
        scope().launch {
            // On failure the toast text is the user error's message, or an empty string when it
            // has none.
            when (val result = useCase()) {
                is ApiResult.Failure -> { showToast(result.error.toUserError().message.orEmpty()); onError() }
                is ApiResult.Success -> { showToast(localizedString(ctx, R.string.user_account_edit_delete_email)); onSuccess() }
            }
        }
    }

    /** Sends the edited fields (and the picked avatar); a failure shows its message and ends loading, a success runs [onSuccess]. */
    fun send(onSuccess: () -> Unit) {
        // Without an update use case or a session user, nothing is sent and isLoading stays
        // unchanged.
        val useCase = formRepository ?: return
        val user = UserSession.user() ?: return
        // Set before launching so loading shows at once; only the failure branch below clears it.
        isLoading.value = true
        // Starting from the current session user keeps every field the form does not edit; the
        // birthday is rewrapped from DateValue into AvatarSource, and a null birthday stays null.
        val edited = user.copy(
            username = usernameInput.value, email = emailInput.value, firstName = firstNameInput.value, lastName = lastNameInput.value,
            gender = genderCode.value, city = townInput.value, country = nationality.value, birthday = birthdayInput.value?.let { AvatarSource(it.value) },
            website = websiteInput.value, phone = phoneInput.value, presentation = descriptionInput.value
        )
        scope().launch {
            // The picked file, null when none was chosen, goes with the edited user to the use
            // case.
            when (val result = useCase(pickedFile.value, edited)) {
                is ApiResult.Failure -> { isLoading.value = false; showToast(result.error.toUserError().message.orEmpty()) }
                is ApiResult.Success -> onSuccess()
            }
        }
    }
}
