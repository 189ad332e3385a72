/*
 * Hosts the account-editing Compose screen and acts as its AccountFormListener, so each field
 * edit, picker click and button press arrives here and is written into state holders on
 * UserAccountActivityVM. Text callbacks copy raw input into the matching input holder, and the
 * gender, country, photo and birthday pickers write their choice back in the same way. Saving
 * marks the view model as sending and hands every field's validity to onAllValid. Account deletion
 * runs behind a confirmation dialog that shows a loading state and can lead to the login route.
 */
package com.lorravo.feature.user.account.presentation

import androidx.compose.runtime.Composable
import routes.LoginRoute
import com.lorravo.core.presentation.dialogs.info.InfoDialog
import com.norvirio.android.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import app.core2.TransitionAnim
import app.time.DateValue
import app.dates.shift
import app.dialogs.BaseComposeDialog
import infodialogs.deleteAccountInfo
import model.Country
import model.Gender
import navigation.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dialogs2.CountryPickerRoute
import app.dialogs2.GenderPickerRoute
import app.dialogs2.InfoRoute
import base.BaseComposeActivity
import text.localizedString
import time.DateTime
import app.account.AccountFormListener
import app.account.AccountScreen
import app.account.SendActionLambda
import app.account.UserAccountActivityVM
import app.di.modules.vehicleModule
import app.validation.onAllValid

class UserAccountActivity : BaseComposeActivity(), AccountFormListener {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override val viewModel: UserAccountActivityVM by viewModel()

    val presenter: UserAccountActivityVM
        get() = viewModel

    override val transitions: TransitionAnim
        get() = TransitionAnim.slideRight

    /**
     * This is a getter, not a stored value, so it reads content2 only when called; an initializer
     * here would run before content2, which is declared later, and would capture null.
     */
    override val content: @Composable () -> Unit
        get() = content2

    private val content2 = @Composable {
        AccountScreen(
            viewModel = presenter,
            listener = this
        )
    }

    override fun observeTheme() {
        vehicleModule.value
    }

    override fun onCloseClick() = finish()

    override fun onCancelClick() = finish()

    override fun onBack() = finish()

    override fun onSubmitted() = Unit

    override fun onClickOutside() = Unit

    fun onPhotoClick() {
        // Keeps only the first picked file, and an empty list leaves pickedFile unchanged; the
        // trailing Unit fixes the lambda's return type.
        val justOnePhotoLambda = { paths: List<java.io.File> ->
            if (!paths.isEmpty()) {
                presenter.pickedFile.value = paths.first()
            }
            Unit
        }
        pickFiles(localizedString(this, R.string.generic_add_photo), false, true, justOnePhotoLambda)
    }

    override fun onSaveClick() {
        val viewModel = presenter
        // This is set before any check runs, whatever the outcome of validation.
        viewModel.isSending.value = true
        // Validation result of every form field
        val es = arrayOf(
            viewModel.username.value.isValid(),
            viewModel.email.value.isValid(),
            viewModel.firstName.value.isValid(),
            viewModel.lastName.value.isValid(),
            viewModel.phone.value.isValid(),
            viewModel.gender.value.isValid(),
            viewModel.town.value.isValid(),
            viewModel.country.value.isValid(),
            viewModel.birthday.value.isValid(),
            viewModel.website.value.isValid(),
            viewModel.description.value.isValid()
        )
        // The eleven results, one per field, are passed as an iterable along with a
        // SendActionLambda built around the same view model.
        onAllValid(es.asIterable(), SendActionLambda(viewModel))
    }

    override fun onGenderClick() {
        Navigator.from(this).navigateForResult(
            GenderPickerRoute.route,
            object : GenderPickerRoute.Listener {
                override fun onGenderSelected(item: Gender) {
                    // Runs once the picker returns and stores the chosen Gender.
                    presenter.genderCode.value = item
                }
            })
    }

    override fun onCountryClick() {
        Navigator.from(this).navigateForResult(
            CountryPickerRoute.route,
            object : CountryPickerRoute.CountryPickerListener {
                // This is declared as an extension on Country, so inside it this is the chosen
                // country, not the activity.
                override fun Country.onSelect() {
                    presenter.nationality.value = this
                }
            })
    }

    override fun onFirstNameChange(firstName: String) {
        presenter.firstNameInput.value = firstName
    }

    override fun onLastNameChange(lastName: String) {
        presenter.lastNameInput.value = lastName
    }

    override fun onUsernameChange(username: String) {
        presenter.usernameInput.value = username
    }

    override fun onEmailChange(email: String) {
        presenter.emailInput.value = email
    }

    override fun onPhoneChange(phone: String) {
        presenter.phoneInput.value = phone
    }

    override fun onDescriptionChange(presentation: String) {
        presenter.descriptionInput.value = presentation
    }

    override fun onTownChange(city: String) {
        presenter.townInput.value = city
    }

    override fun onWebsiteChange(website: String) {
        presenter.websiteInput.value = website
    }

    override fun onDeleteAccountClick() {
        Navigator.from(this).showDialog(InfoRoute.route,
            deleteAccountInfo(),
            object : InfoRoute.InfoListener {
                override fun onPrimaryClick(dialog: BaseComposeDialog) {
                    (dialog as InfoDialog).infoViewModel.isLoading.value = true
                    presenter.deleteAccount(
                        {
                            // This callback only ends the loading state and leaves the dialog
                            // open.
                            dialog.infoViewModel.isLoading.value = false
                        },
                        {
                            dialog.infoViewModel.isLoading.value = false
                            // The second callback closes the dialog and navigates to LoginRoute
                            // from it as the dismiss action.
                            dialog.dismissWithAction {
                                Navigator.from(dialog)
                                    .navigate(LoginRoute)
                            }
                        }
                    )
                }
            }, false)
    }

    override fun onBirthdayClick() {
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection((presenter.birthdayInput.value?.toMillis() ?: DateTime.now().unixMillis).toLong())
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setStart(shift(DateTime.now().unixMillis, -1200, 0.0).toLong())
                    .setEnd(DateTime.now().unixMillis.toLong())
                    .build()
            )
            .build()
        // The selected day arrives as milliseconds and is wrapped in a DateValue for the view
        // model.
        datePicker.addOnPositiveButtonClickListener { selection ->
            presenter.birthdayInput.value = DateValue(selection)
        }
        datePicker.show(supportFragmentManager, "DatePicker")
    }
}
