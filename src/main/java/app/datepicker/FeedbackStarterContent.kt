/*
 * Shows the check-in model's start date through DateLabel's Content composable.
 */
package app.datepicker

import androidx.compose.runtime.Composable
import app.community.SuccessCheckinModel
import app.dates.DateLabel

@Composable
fun FeedbackStarterContent(
    feedback: SuccessCheckinModel
) {
    DateLabel(date = feedback.startDate).Content()
}
