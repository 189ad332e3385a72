/*
 * Backs the report page where the user types a comment. Each edit is sanitized and stored in a
 * state flow that is mapped to UI models on the dialog's coroutine scope. The loading flag is
 * derived from the reason currently selected in the parent report model.
 */
package app.report.ui

import androidx.compose.runtime.Composable
import app.comments.CommentEditListener
import app.dialogs.AbstractDialogViewModel
import app.drawing.mapState
import app.drawing.sanitize
import app.report.step.ReportViewModel
import app.ui.components3.mapToModels
import com.norvirio.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import text.FormatText
import text.Text

class ReportStepAdviceViewModel(reportVM: ReportViewModel) : AbstractDialogViewModel(),
    ReportStepAdvice,
    CommentEditListener {

    /**
     * Holds the sanitized comment. It starts empty and is written only by updateComment.
     */
    private val text = MutableStateFlow("")

    override val title: Text = FormatText(R.string.warn_community)

    override val body = FormatText(R.string.ask_info_tip_to_share)

    override val countContent: @Composable () -> Int = { R.drawable.design_illustration_report_advice }

    /**
     * Derived from text, so every stored edit produces new UI models.
     */
    override val uiStateFlow = text.mapToModels(coroutineScope)

    /**
     * The flag is true for every selected reason except the fourth MainReportReason entry. That
     * entry is found by its position in entries, so reordering the enum changes which reason
     * clears the flag. The lookup also needs at least four entries, or it throws.
     */
    override val loadingFlow: StateFlow<Boolean> =
        reportVM.selectedReasonState.mapState(coroutineScope) {
            it != MainReportReason.entries[3]
        }

    override val isSubmitting = true

    override val isEditable = true

    override fun updateComment(comment: String) {
        // Sanitizing before storing means the UI models only ever see cleaned text.
        text.value = comment.sanitize()
    }

    override fun sendComment() {}

    override fun skipComment() {}

    override fun onDismissed() {}

    override fun onEnter() {}

    override fun onSubmitted() {}
}
