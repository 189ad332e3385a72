/*
 * Base page model with an empty title and subtitle and a calendar icon that subclasses cannot
 * replace. isSubmitting is fixed at true, so CloseButtonSlot shows its close button for this
 * model.
 */
package app.comments

import androidx.compose.runtime.Composable
import app.icons.iconResource
import app.text.PlainText
import app.text.TextSource
import app.theme.AppIcon
import app.viewmodel.BaseViewModel

open class DefaultCommentPageModel : BaseViewModel(), CommentPageModel {
    final override val icon: @Composable () -> Int = { iconResource(icon = AppIcon.Calendar) }

    override val subtitle: TextSource = PlainText(text = "")

    override val title: TextSource = PlainText(text = "")

    override val isSubmitting: Boolean
        get() = true

    override val isEnabled: Boolean = true
}
