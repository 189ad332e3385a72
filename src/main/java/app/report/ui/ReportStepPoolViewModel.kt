package app.report.ui

import androidx.compose.runtime.Composable
import app.dialogs.AbstractDialogViewModel
import app.theme.DarkIllustrations
import app.theme.LightIllustrations
import app.theme.isDarkTheme
import app.ui.ListEntry
import app.ui.ComposeStatusSuccess
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import text.FormatText
import text.Text

/**
 * Pool page. Its status is fixed at success and never changes after creation.
 */
class ReportStepPoolViewModel : AbstractDialogViewModel(), ReportStepPool {

    /**
     * Exposed as read-only even though the object behind it is mutable, so callers can't change
     * the status.
     */
    override val status: StateFlow<ListEntry> = MutableStateFlow(ComposeStatusSuccess)

    override val isEditable = true

    override val isSubmitting = true

    override val title: Text = FormatText(R.string.warn_community)

    override val body: Text = FormatText(R.string.ask_sent_to_station_owner)

    /**
     * Uses a magnifier glyph instead of an illustration drawable like the other pages.
     */
    override val countContent: @Composable () -> Int = { (if (isDarkTheme()) DarkIllustrations else LightIllustrations).magnifier }

    override fun onEnter() {}

}
