/*
 * Turns a confirmed abort on the rating wizard into an analytics event and closes the wizard. On
 * primary click the work runs inside dismissWithAction. It looks up the step at
 * activity.state.currentPage and picks an abort event from the type of activity.config.model; for
 * reports and successful check-ins, the step also shapes the event. It sends that event, then
 * calls closeScreen. Other callbacks keep InfoListener's defaults.
 */
package app.rating.dialog

import app.analytics.events.CheckinAbortEvent
import app.analytics.events.CheckinAbortEvent.CheckinAbortType
import app.analytics.events.ReportAbortEvent
import app.analytics.events.ReportAbortEvent.ReportAbortType
import app.community.CommunityReportModel
import app.community.CommunityCommentModel
import app.community.RunningCheckinModel
import app.community.SuccessCheckinModel
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import com.lorravo.feature.rating.presentation.RatingWizardActivity
import rating2.CommentStep
import rating2.FeedbackStep
import rating2.StarsStep
import rating2.RatingStep
import rating2.RatingThanksStep
import rating2.SlidersStep

/**
 * Handles the clicks on an InfoDialog created on the context of an Activity
 */
class ActivityRatingDialogListener(private val activity: RatingWizardActivity) :
    InfoRoute.InfoListener {

    override fun onPrimaryClick(dialog: BaseComposeDialog) {
        dialog.dismissWithAction {
            val currentStep = activity.state.currentPage.value
            // The item at the current page must be a RatingStep, or the cast throws
            // ClassCastException.
            val page = activity.state.items.value.get(currentStep) as RatingStep

            // Running check-ins and comments always report Preview, whatever the step. Any other
            // model sends nothing but still closes the screen.
            when (activity.config.model) {
                is CommunityReportModel -> {
                    // Used as a value with no else, this when must cover every RatingStep subtype,
                    // so a new step type needs a branch here and in the check-in when below.
                    val type = when (page) {
                        is RatingThanksStep -> {
                            // Throwing leaves the block early, so no event is sent and closeScreen
                            // is not reached.
                            throw Exception("Can not abort when in the thanks screen")
                        }

                        is CommentStep -> ReportAbortType.Comment
                        is FeedbackStep -> ReportAbortType.Preview
                        is StarsStep -> ReportAbortType.Global_Rating
                        is SlidersStep -> ReportAbortType.Specific_Ratings
                    }

                    ReportAbortEvent(type).send()
                }

                is RunningCheckinModel -> {
                    CheckinAbortEvent(CheckinAbortType.Preview).send()
                }

                is CommunityCommentModel -> {
                    ReportAbortEvent(ReportAbortType.Preview).send()
                }

                is SuccessCheckinModel -> {
                    val type = when (page) {
                        is RatingThanksStep -> {
                            throw Exception("Can not abort when in the thanks screen")
                        }

                        is CommentStep -> CheckinAbortType.Comment
                        is FeedbackStep -> CheckinAbortType.Preview
                        is StarsStep -> CheckinAbortType.Global_Rating
                        is SlidersStep -> CheckinAbortType.Specific_Ratings
                    }

                    CheckinAbortEvent(type).send()
                }

                else -> Unit

            }

            activity.closeScreen()
        }
    }

    override fun onSecondaryClick(dialog: BaseComposeDialog) {
        super.onSecondaryClick(dialog)
    }

    override fun onTertiaryClick(dialog: BaseComposeDialog) {
        super.onTertiaryClick(dialog)
    }

    override fun onDismiss(dialog: BaseComposeDialog) {
        super.onDismiss(dialog)
    }
}
