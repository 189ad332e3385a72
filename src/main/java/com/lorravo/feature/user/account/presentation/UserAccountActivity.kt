package com.lorravo.feature.user.account.presentation

import androidx.compose.runtime.Composable
import auth.LoginRoute
import com.lorravo.core.presentation.dialogs.info.InfoDialog
import com.norvirio.android.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import app.core2.TransitionAnim
import dates.Date
import dates.dateFromMillis
import dates.shift
import dialogs.BaseComposeDialog
import features.FeatureFlags
import infodialogs.deleteAccountInfo
import model.Country
import model.Gender
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import pickers.showPicker
import app.dialogs2.CountryPickerRoute
import app.dialogs2.GenderPickerRoute
import app.dialogs2.InfoRoute
import screens.BaseComposeActivity
import text.localizedString
import time.Clock
import app.account.AccountFormListener
import useraccount.AccountScreen
import app.account.SendActionLambda
import app.account.UserAccountActivityVM
import useraccountinjection.injectUserAccountModules
import validation.onAllValid

class UserAccountActivity : BaseComposeActivity(), AccountFormListener {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val viewModel: UserAccountActivityVM by viewModel()

    override val presenter: UserAccountActivityVM
        get() = viewModel

    override val transitions: TransitionAnim
        get() = TransitionAnim.presetOrDefault(TransitionAnim.slideRight())

    /**
     * Full-screen display depends on the new account page feature flag, read each time the
     * property is accessed.
     */
    override val isFullScreen: Boolean
        get() = FeatureFlags.isNewAccountPageEnabled()

    override val composeContent: @Composable () -> Unit
        get() = content2

    /**
     * Kept in a field so the same composable lambda is returned on every access to composeContent.
     */
    private val content2 = @Composable {
        AccountScreen(
            viewModel = presenter,
            listener = this
        )
    }

    override fun injectModules() = injectUserAccountModules

    override fun onPhotoClick() {
        // An empty selection leaves the current avatar untouched instead of clearing it.
        val justOnePhotoLambda = { paths: List<String> ->
            if (!paths.isEmpty()) {
                presenter.avatar.value = paths.toList()
            }
            Unit
        }
        pickPhotos(localizedString(R.string.generic_add_photo), justOnePhotoLambda)
    }

    override fun onSaveClick() {
        val viewModel = presenter
        // The submitting flag is raised before validation, so fields can show their errors even
        // when the save is rejected.
        viewModel._isSubmitting.value = true
        // Validation result of every form field
        val es = arrayOf(
            viewModel.usernameState.value.isValid(),
            viewModel.emailState.value.isValid(),
            viewModel.firstNameState.value.isValid(),
            viewModel.lastNameState.value.isValid(),
            viewModel.phoneState.value.isValid(),
            viewModel.genderState.value.isValid(),
            viewModel.cityState.value.isValid(),
            viewModel.nationalityState.value.isValid(),
            viewModel.dateOfBirthState.value.isValid(),
            viewModel.websiteState.value.isValid(),
            viewModel.presentationState.value.isValid()
        )
        onAllValid(es.asIterable(), SendActionLambda(viewModel))
    }

    override fun onGenderClick() {
        showPicker(
            Navigator.from(this),
            GenderPickerRoute,
            object : GenderPickerRoute.Listener {
                override fun onGenderSelected(item: Gender) {
                    presenter.gender.value = item
                }
            })
    }

    override fun onNationalityClick() {
        showPicker(
            Navigator.from(this),
            CountryPickerRoute,
            object : CountryPickerRoute.Listener {
                override fun onCountrySelected(item: Country) {
                    presenter.nationality.value = item
                }
            })
    }

    override fun onFirstNameChange(firstName: String) {
        presenter.firstName.value = firstName
    }

    override fun onLastNameChange(lastName: String) {
        presenter.lastName.value = lastName
    }

    override fun onUsernameChange(username: String) {
        presenter.username.value = username
    }

    override fun onEmailChange(email: String) {
        presenter.email.value = email
    }

    override fun onPhoneChange(phone: String) {
        presenter.phone.value = phone
    }

    override fun onDescriptionChange(presentation: String) {
        presenter.presentation.value = presentation
    }

    override fun onTownChange(city: String) {
        presenter.city.value = city
    }

    override fun onWebsiteChange(website: String) {
        presenter.website.value = website
    }

    override fun onDeleteAccountClick() {
        Navigator.from(this).showDialog(InfoRoute,
            deleteAccountInfo(),
            object : InfoRoute.Listener {
                override fun onPrimaryClick(dialog: BaseComposeDialog) {
                    (dialog as InfoDialog).dialogViewModel().isLoading.value = true
                    presenter.deleteAccount(
                        {
                            (dialog as InfoDialog).dialogViewModel().isLoading.value = false
                        },
                        {
                            (dialog as InfoDialog).dialogViewModel().isLoading.value = false
                            // Navigation to login runs only after the dialog has been dismissed,
                            // and only from the second callback.
                            dialog.dismissWithAction {
                                Navigator.from(dialog)
                                    .navigate(
                                        LoginRoute,
                                        LoginRoute.Args(null, null),
                                        false
                                    )
                            }
                        }
                    )
                }
            }, false)
    }

    override fun onBirthdayClick() {
        // The picker opens on the stored date of birth, or on today when none is set.
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection((presenter.dateOfBirth.value?.toMillis() ?: Clock.now().millis).toLong())
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setStart(shift(Clock.now().millis, -1200, 0.0).toLong())
                    .setEnd(Clock.now().millis.toLong())
                    .build()
            )
            .build()
        // The picker returns UTC milliseconds; they become the date of birth only on the positive
        // button.
        datePicker.addOnPositiveButtonClickListener { selection ->
            presenter.dateOfBirth.value = Date(dateFromMillis(selection))
        }
        datePicker.show(supportFragmentManager, "DatePicker")
    }
}
