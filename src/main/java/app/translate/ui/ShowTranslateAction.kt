/*
 * Acts as a click handler that asks the listener to show a sheet. It passes on the coroutine scope
 * and RatingState it was built with, plus a new TranslateTextAction bound to the same listener.
 * Whether the translate action runs is left to the listener's showSheet.
 */
package app.translate.ui

import app.ui.RatingState
import kotlinx.coroutines.CoroutineScope

class ShowTranslateAction(
    private val listener: TranslateListener,
    private val scope: CoroutineScope,
    private val sheetState: RatingState
) : Function0<Unit> {

    override fun invoke() {
        listener.showSheet(
            scope,
            sheetState,
            TranslateTextAction(
                listener
            )
        )
    }
}
