package feature.pager

import app.dialogs.DialogComposeView
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Dialog view that holds a loading flag, which starts as false.
 */
class PagerViewModel: DialogComposeView() {

        val loading = MutableStateFlow(false)
}
