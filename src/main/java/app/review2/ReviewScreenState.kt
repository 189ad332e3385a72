package app.review2

import app.ui.components3.ReviewItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Most values are nullable flows, so consumers must treat null as "not yet known".
 */
internal interface ReviewScreenState {

    val items: StateFlow<ReviewItem?>

    val isLoading: Boolean

    val canLoadMore: StateFlow<Boolean?>

    val header: MutableStateFlow<Any?>

    val showEmpty: StateFlow<Boolean?>

    val pagedItems: StateFlow<ReviewItem>
}
