/*
 * Declares the Apple dialog route without arguments, and the callbacks that receive the dialog's
 * string result or a request to open another dialog.
 */
package feature.login.route

import app.navigation.Destination
import app.dialogs.BaseComposeDialog
import app.routing.RouteListener
import com.lorravo.feature.login.apple.presentation.AppleDialog

object AppleDialogRoute : Destination(route = "/dialog/Apple",args=null) {

    interface AppleDialogCallbacks : RouteListener {

        fun onDialogResult(dialog: AppleDialog, value: String)

        fun onNavigate(dialog: BaseComposeDialog)
    }
}
