/*
 * Builds InfoRoute.InfoBundle values for the app's dialogs by filling the bundle's twenty
 * constructor slots, either by position or by name. deleteConfirmDialog and warningDialog delegate
 * to the six-argument confirmDialog, which fixes the button layout and the color lambdas. Each
 * color slot holds a stateless lambda that reads the color scheme when the dialog composes, not a
 * stored color. Default labels come from StatusCodes.getString and are looked up again on every
 * call that omits them.
 */
package app.dialog2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage
import app.compose.image.ComposeImageResourceColored
import app.core2.AppGlobals
import app.dialogs2.InfoRoute
import app.theme.ColorSchemeFactory
import com.norvirio.android.R
import kotlin.jvm.internal.Lambda
import text.StatusCodes

/**
 * Factories for the [InfoRoute.InfoBundle] states of the app's dialogs.
 *
 *@see ContentTint
 *@see ButtonsAlignment
 */
object DialogStates {
    /**
     * Supplies the first of the three color slots in confirmDialog: the red shape color of the
     * composing scheme. It reads the same value as DialogConfirmLambda; only the group key
     * differs.
     */
    class DialogDismissLambda : Lambda<Color>(2),
        Function2<Composer, Int, Color> {
        @OptIn(InternalComposeApi::class)
        override fun invoke(composer: Composer, changed: Int): Color {
            // Starts a replaceable group under a fixed key and returns without ending it, so
            // whoever invokes this lambda must call endReplaceableGroup on the same composer
            // afterwards.
            composer.startReplaceableGroup(1835903550)
            return composer.consume(ColorSchemeFactory.lazyColorScheme).red.shape
        }

        companion object {
            val Instance: DialogDismissLambda = DialogDismissLambda()
        }
    }

    /**
     * Supplies the third color slot in confirmDialog. It does the same red shape read and leaves a
     * group open like DialogDismissLambda, under its own key.
     */
    class DialogConfirmLambda : Lambda<Color>(2),
        Function2<Composer, Int, Color> {
        @OptIn(InternalComposeApi::class)
        override fun invoke(composer: Composer, changed: Int): Color {
            composer.startReplaceableGroup(1925963840)
            return composer.consume(ColorSchemeFactory.lazyColorScheme).red.shape
        }

        companion object {
            val Instance: DialogConfirmLambda = DialogConfirmLambda()
        }
    }

    /**
     * Delete confirmation with a trash icon and cancel / yes buttons.
     */
    @JvmStatic
    fun deleteConfirmDialog(
        title: String? = StatusCodes.getString(AppGlobals.application, R.string.generic_confirm_alert)
    ): InfoRoute.InfoBundle {
        // When title is omitted, the generic confirm-alert string is fetched at call time; an
        // explicit null stays null. The content is null and the dialog is cancelable.
        return confirmDialog(
            title,
            // The theme lambdas open a replaceable group and leave it to their caller to close (here and below).
            ComposeImageResourceColored(R.drawable.design_ic_trash_out, { ThemeOnSurfaceLambda.Instance(currentComposer, 0).also { currentComposer.endReplaceableGroup() } }),
            null,
            StatusCodes.getString(AppGlobals.application, R.string.generic_actions_cancel),
            StatusCodes.getString(AppGlobals.application, R.string.generic_yes),
            true
        )
    }

    /**
     * Slot one stays null. cancelTitle goes in the eleventh slot and confirmTitle in the
     * fourteenth, the buttons sit in a LINE, and the dismiss and confirm lambdas fill the first
     * and third color slots. A call with exactly two String arguments resolves to the two-argument
     * overload, not this one.
     */
    @JvmStatic
    fun confirmDialog(
        title: String?,
        icon: ComposeImageResourceColored?,
        content: String?,
        cancelTitle: String?,
        confirmTitle: String?,
        isCancelable: Boolean
    ): InfoRoute.InfoBundle {
        return InfoRoute.InfoBundle(
            null, title, null, false, false, icon, content, null, null, null, cancelTitle, null, null,
            confirmTitle, ButtonsAlignment.LINE, DialogDismissLambda.Instance, null, DialogConfirmLambda.Instance,
            isCancelable, null
        )
    }

    /** A [message] with one OK button; [containerTestTag] tags the dialog. */
    @JvmStatic
    fun confirmDialog(containerTestTag: String?, message: String?): InfoRoute.InfoBundle = InfoRoute.InfoBundle(
        containerTestTag, null, null, false, false, null, message, null, null, null, null, null, null,
        StatusCodes.getString(AppGlobals.application, R.string.generic_actions_ok), ButtonsAlignment.LINE, null, null, null, true, null
    )

    /**
     * Confirmation with a warning triangle icon by default.
     */
    @JvmStatic
    fun warningDialog(
        title: String? = null,
        icon: ComposeImageResourceColored? =
            ComposeImageResourceColored(R.drawable.design_ic_alert_triangle_out, { ThemeOutlineLambda.Instance(currentComposer, 0).also { currentComposer.endReplaceableGroup() } }),
        content: String? = null,
        cancelTitle: String? = null,
        confirmTitle: String? = null
    ): InfoRoute.InfoBundle {
        // isCancelable is always true here. The default triangle icon is built anew on each call,
        // and passing icon = null gives a dialog with no icon rather than the default.
        return confirmDialog(title, icon, content, cancelTitle, confirmTitle, true)
    }

    /** The warning dialog under the named form that gives its text as [message]. */
    @JvmStatic
    fun warningDialog(title: String?, message: String?, icon: ComposeImageResourceColored?): InfoRoute.InfoBundle =
        warningDialog(title = title, icon = icon, content = message)

    /**
     * Button labels accept two spellings: button1Title wins over negativeButtonText, and
     * button2Title wins over positiveButtonText. For example, fullDialog("Quit?",
     * negativeButtonText = "No", positiveButtonText = "Yes") puts "No" in the eleventh slot and
     * "Yes" in the fourteenth; adding button2Title = "OK" replaces "Yes".
     */
    @JvmStatic
    fun fullDialog(
        title: String?,
        iconIsBig: Boolean = false,
        icon: ComposeImage? = null,
        content: String? = null,
        contentTitleIdentifier: String? = null,
        button1Title: String? = null,
        button2Title: String? = null,
        button3Title: String? = null,
        buttonsAlignment: ButtonsAlignment = ButtonsAlignment.LINE,
        isCancelable: Boolean = true,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        containerTestTag: String? = null,
        positiveButtonTestTag: String? = null
    ): InfoRoute.InfoBundle {
        return InfoRoute.InfoBundle(
            containerTestTag, title, null, false, iconIsBig, icon, content, null, contentTitleIdentifier, null,
            button1Title ?: negativeButtonText, null, button3Title ?: positiveButtonTestTag, button2Title ?: positiveButtonText, buttonsAlignment,
            ThemeSurfaceVariantLambda.Instance, ThemeBodyTextLambda.Instance, ThemeTitleTextLambda.Instance,
            isCancelable, null
        )
    }

    /**
     * Title-only dialog without buttons; not cancelable.
     */
    @JvmStatic
    fun messageDialog(title: String?): InfoRoute.InfoBundle {
        return InfoRoute.InfoBundle(
            null, title, null, false, false, null, null, null, null, null, null, null, null, null,
            ButtonsAlignment.LINE, null, null, null, false, null
        )
    }

    /**
     * content and button2Title have no defaults but come after defaulted parameters, so a call
     * that skips icon or button1Title must name the later arguments, e.g. actionDialog("T",
     * content = "C", button2Title = "OK").
     */
    @JvmStatic
    fun actionDialog(
        title: String?,
        icon: ComposeImage? = null,
        content: String?,
        button1Title: String? = null,
        button2Title: String?,
        buttonsAlignment: ButtonsAlignment = ButtonsAlignment.LINE
    ): InfoRoute.InfoBundle {
        // button1Title and button2Title take the same slots as cancelTitle and confirmTitle in
        // confirmDialog. No color lambdas are set, and the dialog is always cancelable.
        return InfoRoute.InfoBundle(
            null, title, null, false, false, icon, content, null, null, null, button1Title, null, null,
            button2Title, buttonsAlignment, null, null, null, true, null
        )
    }

    /**
     * Dialog with a check icon by default.
     */
    @JvmStatic
    fun successDialog(
        headline: String? = null,
        icon: ComposeImageResourceColored? =
            ComposeImageResourceColored(R.drawable.design_ic_check_circle, { ThemeLabelTextLambda.Instance(currentComposer, 0).also { currentComposer.endReplaceableGroup() } }),
        title: String? = null,
        content: String? = null,
        button1Title: String? = null,
        button2Title: String? = null,
        buttonsAlignment: ButtonsAlignment = ButtonsAlignment.LINE
    ): InfoRoute.InfoBundle {
        // The hint-text and subtitle lambdas fill the first and third color slots, and both read
        // the light blue text color. The dialog is always cancelable.
        return InfoRoute.InfoBundle(
            headline, title, null, false, false, icon, content, null, null, null, button1Title, null, null,
            button2Title, buttonsAlignment, ThemeHintTextLambda.Instance, null, ThemeSubtitleTextLambda.Instance,
            true, null
        )
    }

    /**
     * Dialog that can show an error code below the content.
     */
    @JvmStatic
    fun infoDialog(
        title: String?,
        showErrorCode: Boolean = false,
        errorCode: String? = null,
        iconIsBig: Boolean = false,
        icon: ComposeImage?,
        content: String?,
        contentTint: ContentAlignment? = null,
        contentTitleIdentifier: String? = null,
        contentAccessibilityIdentifier: String?,
        accessibilityIdentifier2: String? = null,
        buttonsAlignment: ButtonsAlignment = ButtonsAlignment.LINE,
        isCancelable: Boolean = true
    ): InfoRoute.InfoBundle {
        // errorCode and showErrorCode go in the third and fourth slots, and contentTint in the
        // eighth. contentAccessibilityIdentifier and accessibilityIdentifier2 fill the slots that
        // confirmDialog uses for its cancel and confirm labels; ErrorDialogStates puts its OK
        // label in the former. The primary and secondary lambdas both read the amber shape color.
        return InfoRoute.InfoBundle(
            null, title, errorCode, showErrorCode, iconIsBig, icon, content, contentTint,
            contentTitleIdentifier, null, contentAccessibilityIdentifier, null, null, accessibilityIdentifier2,
            buttonsAlignment, ThemePrimaryLambda.Instance, null, ThemeSecondaryLambda.Instance,
            isCancelable, null
        )
    }

    /** Dialog with a big illustration; the primary action takes the second button, the secondary the first. */
    @JvmStatic
    fun illustrated(title: String?, animated: Boolean, assetRes: ComposeImage?, description: String?, primaryAction: String? = null, secondaryAction: String? = null) =
        InfoRoute.InfoBundle(title = title, iconIsBig = true, icon = assetRes, content = description, button1 = secondaryAction, button2 = primaryAction, isCancelable = false, confetti = null, isAnimated = animated)

    /** Dialog with an icon; the tertiary action takes the first button. */
    @JvmStatic
    fun withIcon(title: String?, icon: ComposeImage?, description: String?, primaryAction: String?, tertiaryAction: String?) =
        InfoRoute.InfoBundle(title = title, icon = icon, content = description, button1 = tertiaryAction, button2 = primaryAction, isCancelable = true, confetti = null)
}
