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
 * Pool page: asks whether the station's owner was warned too.
 */
class ReportStepPoolViewModel : AbstractDialogViewModel(), ReportStepPool {

    /**
     * Loading while the wizard asks whether the user may rate the pool, success otherwise.
     */
    override val status: MutableStateFlow<ListEntry> = MutableStateFlow(ComposeStatusSuccess)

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
