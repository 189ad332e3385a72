package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import feedbacklist.FeedbackStarterListViewModel

/** One row per check-in to rate, named by its pool; a tap opens its feedback form. */
@Composable
fun FeedbackStarterListScreen(viewModel: FeedbackStarterListViewModel) {
    val items = viewModel.items.collectAsState().value
    LazyColumn(Modifier.fillMaxSize()) {
        items(items) { checkin ->
            Text(
                text = checkin.poolName,
                modifier = Modifier.fillMaxWidth().clickable { viewModel.onSelected(checkin) }.padding(16.dp),
            )
        }
    }
}
