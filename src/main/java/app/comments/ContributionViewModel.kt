package app.comments

import androidx.compose.runtime.Composable
import app.dialogs.DialogComposeView
import app.theme.DarkIllustrations
import app.theme.LightIllustrations
import app.theme.isDarkTheme

/** Base of the comment pages that ask for a day: the calendar illustration, and the close button shown. */
abstract class ContributionViewModel : DialogComposeView(), CommentPageModel {
    final override val countContent: @Composable () -> Int =
        { (if (isDarkTheme()) DarkIllustrations else LightIllustrations).calendar }

    override val isSubmitting: Boolean
        get() = true
}
