/*
 * Declares the info dialog route, a parcelable bundle that carries the title, icon, text, button
 * labels and optional confetti and also serves as the dialog's view model, and a listener whose
 * defaults finish the dialog on each button click and do nothing on dismiss or start.
 */
package app.dialogs2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage
import app.dialog2.ButtonsAlignment
import app.dialog2.ContentAlignment
import app.dialogs.BaseComposeDialog
import app.layout.ParcelableSettings
import navigation.Route
import navigation.args.RouteArgs
import app.routing.RouteListener
import contract.InfoDialogContract
import kotlinx.parcelize.Parcelize

class InfoRoute(path : String, id : Int?) : Route(path, id) {

    companion object {
        @JvmField
        val route = InfoRoute("/dialog/Info", null)
    }

    /**
     * Callers must pass title, icon, content, button1, button2, isCancelable and confetti; every
     * other field has a default, such as the LINE button alignment and animation turned on.
     */
    @Parcelize
    data class InfoBundle(
        val accessibilityIdentifier: String? = null,
        val title: String?,
        val errorCode: String? = null,
        val showErrorCode: Boolean = false,
        val iconIsBig: Boolean = false,
        val icon: ComposeImage?,
        val content: String?,
        val contentAlignment: ContentAlignment? = null,
        val contentTitleIdentifier: String? = null,
        val contentAccessibilityIdentifier: String? = null,
        val button1: String?,
        val accessibilityIdentifier1: String? = null,
        val accessibilityIdentifier2: String? = null,
        val button2: String?,
        val buttonsAlignment: ButtonsAlignment = ButtonsAlignment.LINE,
        val button2Tint: (Composer.(Int) -> Color)? = null,
        val button2BackgroundTint: (Composer.(Int) -> Color)? = null,
        val button2BorderColor: (Composer.(Int) -> Color)? = null,
        val isCancelable: Boolean,
        val confetti: ParcelableSettings?,
        val isAnimated: Boolean = true
    ) : RouteArgs, InfoDialogContract.IInfoDialogViewModel {
        /**
         * The single isCancelable value backs both contract properties, so cancellation and
         * touch-outside dismissal always match.
         */
        override val isCancellable get() = isCancelable
        override val isTouchOutsideEnabled get() = isCancelable
        /**
         * Null when confetti is null; otherwise its fields are copied into ChartConfig in
         * constructor order, with latitude and longitude passed through toLong.
         */
        override val chartConfig get() = confetti?.run {
            InfoDialogContract.ChartConfig(items, count, latitude.toLong(), longitude.toLong(), enabled, zoom, scale, rotation)
        }
    }

    interface InfoListener: RouteListener {

        /**
         * Each click handler defaults to the matching InfoListenerDefaults function, so a listener
         * that overrides none still finishes the dialog on every button.
         */
        fun onPrimaryClick(dialog: BaseComposeDialog) = InfoListenerDefaults.finishOnPrimaryClick(dialog)
        fun onSecondaryClick(dialog: BaseComposeDialog) = InfoListenerDefaults.finishOnSecondaryClick(dialog)
        fun onTertiaryClick(dialog: BaseComposeDialog) = InfoListenerDefaults.finishOnTertiaryClick(dialog)
        /**
         * Dismiss and start default to doing nothing.
         */
        fun onDismiss(dialog: BaseComposeDialog) = InfoListenerDefaults.ignoreDismiss(dialog)
        fun onStart(dialog: BaseComposeDialog) = Unit

        /**
         * JvmStatic makes these functions callable as statics from Java, so Java listeners can
         * reuse the default behaviour.
         */
        object InfoListenerDefaults {
            @JvmStatic
            fun finishOnPrimaryClick(dialog: BaseComposeDialog) {
                dialog.finish()
            }

            @JvmStatic
            fun finishOnSecondaryClick(dialog: BaseComposeDialog) {
                dialog.finish()
            }

            @JvmStatic
            fun finishOnTertiaryClick(dialog: BaseComposeDialog) {
                dialog.finish()
            }

            @JvmStatic
            fun ignoreDismiss(dialog: BaseComposeDialog) {}
        }
    }
}
