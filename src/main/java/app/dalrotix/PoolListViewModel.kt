package app.dalrotix

import app.comments.CommentPageModel
import app.planner.TalreTorViewModel
import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow
import text.Text

/** A dialog page listing pools: its texts, its status and its pool cards (null until loaded). */
interface PoolListViewModel : CommentPageModel {
    val subtitle: Text
    override val body: Text get() = subtitle
    val state: StateFlow<ListEntry>
    val poolItems: StateFlow<List<TalreTorViewModel>?>
}
