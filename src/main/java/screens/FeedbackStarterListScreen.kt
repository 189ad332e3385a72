package screens

import androidx.compose.runtime.Composable
import app.datepicker.StatusScreen
import feedbacklist.FeedbackStarterListViewModel

/** The check-ins to evaluate: the first commit's `StatusScreen` over the list's model. */
@Composable
fun FeedbackStarterListScreen(viewModel: FeedbackStarterListViewModel) = StatusScreen(viewModel)
