package app.account

import androidx.compose.runtime.Composer
import account.AndroidDeleteUserUC
import account.UpdateUserUC
import app.compose.image.ComposeImage
import app.compose.image.ComposeImageFile
import app.compose.image.UrlIllustration
import app.dates.formatDate
import app.di3.BaseComposeDialog
import app.dialogs.DialogState
import app.drawing.combineTwoStateFlows
import app.drawing.mapState
import app.format.formatPhone
import app.format.localeSettings
import app.session.UserSession
import app.time.DateValue
import app.ui.components3.mapToModels
import app.validation.GenderValidator
import app.validation.NationalityValidator
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UserAccountActivityVM(
    val repository: AndroidDeleteUserUC?,
    val formRepository: UpdateUserUC?,
) : BaseComposeDialog(), AccountFormViewModel {

    /**
     * The background comes from the dialog's primary color, not from a color set here.
     */
    override fun getBackgroundColor(composer: Composer?) = DialogState.Defaults.getPrimaryColor(composer)

    /**
     * Animation is always off for this dialog.
     */
    override val isAnimationEnabled: Boolean
        get() = false

    /**
     * Avatar is null when there is no user or the user has no avatar URL.
     */
    val avatar = UserSession.userLazy.mapState(scope()) {
        it?.avatarURL?.let { url -> UrlIllustration(url, null) }
    }

    val pickedFile = MutableStateFlow<File?>(null)

    // A picked file takes precedence over the current avatar
    override val avatarState: StateFlow<ComposeImage?> = combineTwoStateFlows(scope(), pickedFile, avatar) { file, illustration ->
        if (file != null) ComposeImageFile(file) else illustration
    }

    /**
     * Each read returns a new flow holding true, so a value written to it is not seen by the next
     * read.
     */
    override val isVisibleFlow: MutableStateFlow<Boolean>
        get() = MutableStateFlow(true)

    override val isLoading = MutableStateFlow(false)

    /**
     * Every field state below takes isSending, so all fields follow the same sending flag.
     */
    val isSending = MutableStateFlow(false)

    /**
     * Fields start from the user held when the model is built; later session changes do not update
     * them.
     */
    val genderCode = MutableStateFlow(UserSession.user()?.gender)

    override val genderState = genderCode.mapToModels(scope(), isSending, GenderValidator)

    val nationality = MutableStateFlow(UserSession.user()?.nationality)

    override val nationalityState = nationality.mapToModels(scope(), isSending, NationalityValidator)

    /* Data */

    val firstName = MutableStateFlow(UserSession.user()?.firstName.orEmpty())

    override val firstNameState = firstName.mapToModels(scope(), isSending)


    val lastName = MutableStateFlow(UserSession.user()?.lastName.orEmpty())

    override val lastNameState = lastName.mapToModels(scope(), isSending)


    val email = MutableStateFlow(UserSession.user()?.email.orEmpty())

    override val emailState = email.mapToModels(scope(), isSending)


    /**
     * Phone stays nullable; a missing phone shows as an empty string rather than a formatted
     * number.
     */
    val phone = MutableStateFlow(UserSession.user()?.phone)

    override val phoneState = phone
        .mapState(scope()) { if (it != null) formatPhone(it.number) else "" }
        .mapToModels(scope(), isSending)


    val username = MutableStateFlow(UserSession.user()?.username.orEmpty())

    override val usernameState = username.mapToModels(scope(), isSending)


    val country = MutableStateFlow(UserSession.user()?.country)

    /**
     * A missing country shows as an empty name.
     */
    override val countryState = country
        .mapState(scope()) { it?.name.orEmpty() }
        .mapToModels(scope(), isSending)


    /**
     * The birthday is copied into a new DateValue; with no birthday both the value and its text
     * are empty.
     */
    val birthday = MutableStateFlow(UserSession.user()?.birthday?.let { DateValue(it.value) })

    override val birthdayState = birthday
        .mapState(scope()) { date -> date?.let { formatDate(it.toDate(), localeSettings().timeZone) }.orEmpty() }
        .mapToModels(scope(), isSending)

    val description = MutableStateFlow(UserSession.user()?.presentation.orEmpty())

    override val descriptionState = description.mapToModels(scope(), isSending)


    val city = MutableStateFlow(UserSession.user()?.city.orEmpty())

    override val cityState = city.mapToModels(scope(), isSending)
}
