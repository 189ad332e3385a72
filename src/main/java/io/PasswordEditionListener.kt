/*
 * Callbacks through which the password-change screen reports each field's edits and the send
 * action.
 */
package io

import app.planner.SheetController

interface PasswordEditionListener : SheetController {
    fun updateCurrentPassword(password: String)
    fun updateNewPassword(password: String)
    fun updateConfirmationPassword(password: String)
    fun send()
}
