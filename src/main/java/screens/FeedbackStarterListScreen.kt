package screens

import androidx.compose.runtime.Composable
import app.datepicker.StatusScreen
import feedbacklist.FeedbackStarterListViewModel

/** The check-ins to evaluate: `StatusScreen` over the list's model. */
@Composable
fun FeedbackStarterListScreen(viewModel: FeedbackStarterListViewModel) = StatusScreen(viewModel)
