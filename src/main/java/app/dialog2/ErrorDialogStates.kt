/*
 * Turns any Throwable into an infoDialog bundle by testing it against known error types. Fields
 * are taken first from IconTitleContentUserError, then ApiException, then ServerError; any other
 * throwable gives a dialog with the default icon and null texts. The icon is tinted by
 * ErrorDialogLabelLambda.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImageResourceColored
import app.core2.AppGlobals
import app.dialogs2.InfoRoute
import app.result.ApiError
import app.result.ApiException
import app.result.IconTitleContentUserError
import app.result.ServerError
import app.theme.ColorSchemeFactory
import app.ui2.AmenityIcons
import com.norvirio.android.R
import kotlin.jvm.internal.Lambda
import text.StatusCodes

/**
 * Maps a throwable to the state of an error dialog.
 */
internal object ErrorDialogStates {
    @JvmStatic
    fun from(error: Throwable): InfoRoute.InfoBundle = error.toDialogState()

    @JvmStatic
    fun Throwable.toDialogState(): InfoRoute.InfoBundle {
        val titleUserError = this as? IconTitleContentUserError
        // Falls back to the alert triangle when the error is not an IconTitleContentUserError or
        // carries no icon.
        val icon = titleUserError?.icon?.let(AmenityIcons::iconResource)
            ?: R.drawable.design_ic_alert_triangle
        val title: String? = titleUserError?.title ?: (this as? ApiException)?.message
        // Example: an ApiException that is not an IconTitleContentUserError gives its message as
        // title and its description as content. A ServerError gives a null title and its message
        // as content.
        val content: String? =
            titleUserError?.content ?: (this as? ApiException)?.description ?: (this as? ServerError)?.message
        // Only an ApiError cause of an IconTitleContentUserError supplies a code; otherwise the
        // code is null while showErrorCode stays true.
        val errorCode: String? = (titleUserError?.cause as? ApiError)?.message
        return DialogStates.infoDialog(
            title = title,
            showErrorCode = true,
            errorCode = errorCode,
            iconIsBig = false,
            icon = ComposeImageResourceColored(icon, { ErrorDialogLabelLambda.Instance(currentComposer, 0) }),
            content = content,
            contentTint = null,
            contentTitleIdentifier = "errorP-descriptionLabel",
            contentAccessibilityIdentifier = StatusCodes.getString(AppGlobals.application, R.string.generic_actions_ok),
            accessibilityIdentifier2 = null,
            buttonsAlignment = ButtonsAlignment.LINE,
            isCancelable = true
        )
    }

    /**
     * Tint of the error dialog's icon: the amber shape color of the current color scheme.
     */
    internal class ErrorDialogLabelLambda : Lambda<Color>(2),
        Function2<Composer, Int, Color> {
        @OptIn(InternalComposeApi::class)
        override fun invoke(composer: Composer, changed: Int): Color {
            composer.startReplaceableGroup(1171550564)
            return composer.consume(ColorSchemeFactory.lazyColorScheme).amber.shape
        }

        companion object {
            @JvmField
            val Instance: ErrorDialogLabelLambda = ErrorDialogLabelLambda()
        }
    }

}
