/*
 * Click handler that asks the listener to show the sheet, handing it a callback that forwards to
 * onFabClick.
 */
package app.authmethods

import app.ui.RatingState
import kotlinx.coroutines.CoroutineScope

internal class ActionLauncher(
                                      val listener: AuthMethodListener,
                                      val scope: CoroutineScope,
                                      val sheetState:RatingState
):()->Unit{
   override operator fun invoke(){
      listener.showSheet(scope,sheetState,FabClickReference(listener))
   }
}
