/*
 * Backs the trouble page on the contribution base class, offering every Result entry under a fixed
 * title and body.
 */
package app.report.ui

import app.comments.ContributionViewModel
import com.norvirio.android.R
import text.FormatText
import text.Text

class ReportStepTroubleViewModel : ContributionViewModel(), ReportStepTrouble {

    override val isEditable: Boolean = true

    /**
     * Recomputed on each read from Result.entries, in declaration order.
     */
    override val troubleOptions: List<Result>
        get() = Result.entries

    override val title: Text = FormatText(R.string.warn_community)

    override val body = FormatText(R.string.ask_when_trouble)

    override fun onEnter() {}

}
