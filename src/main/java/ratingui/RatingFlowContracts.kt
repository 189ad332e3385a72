package ratingui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.image.ComposeImage
import app.ui.ListEntry
import kotlinx.coroutines.flow.StateFlow

/** The rating wizard's pages and the page shown. */
interface RatingFlowContract {
    val selectedStepsState: StateFlow<ListEntry>
    val currentPage: StateFlow<Int>
    val pageCount: StateFlow<Int>
    val lastPage: StateFlow<Int>
    fun goToPage(page: Int)
    fun finish() {}
}

/** The last page of the wizard: a thank-you title and animation in one colour set. */
interface ThanksStep {
    val title: String
    val animation: ComposeImage
    val textColorProvider: @Composable () -> Color
    val stepColors: Triple<@Composable () -> Color, @Composable () -> Color, @Composable () -> Color>
    fun getSentMessage(): String
}
