/*
 * Turns a Throwable into a warning dialog that cannot be cancelled. It posts a block to the
 * ConnectorDetailsBottomSheet, which opens InfoRoute through that sheet's navigator. The icon,
 * title and message are taken from the error when it is an IconTitleContentUserError,
 * ApiException2 or ServerError. A fresh TransientCallback is the dialog's listener.
 */
package app.ui.details

import androidx.compose.runtime.currentComposer
import app.compose.image.ComposeImageResourceColored
import app.dialog2.DialogStates
import app.dialog2.ThemeShapeLambda
import app.dialogs2.InfoRoute
import navigation.Navigation
import app.result.ApiException2
import app.result.IconTitleContentUserError
import app.result.ServerError
import app.ui2.iconResource
import app.util.helpers.postTypedEvent
import navigation.navigate
import com.lorravo.feature.connector.details.presentation.ConnectorDetailsBottomSheet
import com.norvirio.android.R
import errors.ErrorTexts

object ShowErrorSheetAction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = postTypedEvent<ConnectorDetailsBottomSheet> {
        val nav = Navigation.navigatorOf(this)
        val exception = error as? IconTitleContentUserError

        // Falls back to the alert-triangle drawable when the error is not an
        // IconTitleContentUserError or supplies no icon.
        val icon = exception?.icon?.iconResource() ?: R.drawable.design_ic_alert_triangle
        val title = exception?.title ?: (error as? ApiException2)?.title
        // The message is only shown when the error supplies its own title.
        val message = title?.let { exception?.content ?: (error as? ApiException2)?.content ?: (error as? ServerError)?.description }
        val iconProvider = ComposeImageResourceColored(icon) { ThemeShapeLambda.Instance(currentComposer, 0) }

        nav.navigate(
            route = InfoRoute.route,
            arg = DialogStates.warningDialog(
                title = title ?: ErrorTexts.describe(error).toString(),
                message = message,
                icon = iconProvider
            ),
            listener = TransientCallback(),
            cancellable = false
        )
    }
}
