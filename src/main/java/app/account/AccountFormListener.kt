/*
 * Callbacks the account screen sends user actions to: one method per typed field carrying its new
 * String, one per tap on a gender, country or birthday row, plus save, close, cancel and account
 * deletion, with sheet and dialog callbacks inherited.
 */
package app.account

import app.dialogs.DialogListener
import app.planner.SheetController

interface AccountFormListener : SheetController, DialogListener {
    fun onEmailChange(email: String)
    fun onFirstNameChange(firstName: String)
    fun onLastNameChange(lastName: String)
    fun onUsernameChange(username: String)
    fun onDescriptionChange(description: String)
    fun onCountryClick()
    fun onTownChange(town: String)
    fun onPhoneChange(phone: String)
    fun onWebsiteChange(website: String)
    fun onGenderClick()
    fun onBirthdayClick()
    fun onSaveClick()
    fun onCloseClick()
    fun onCancelClick()
    fun onDeleteAccountClick()
}
