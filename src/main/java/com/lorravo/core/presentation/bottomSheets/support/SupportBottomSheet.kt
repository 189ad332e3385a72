/*
 * Activity for contacting support, seeding its view model with the category and category id from
 * the intent's parcelable arguments. Message edits and category picks are written into the view
 * model's flows, and `send` posts the draft through the support use case. The loading flag is
 * raised when the request starts and lowered when it completes. An emitted result closes the sheet
 * and asks the route listener to dismiss, while errors are caught and dropped, which leaves the
 * sheet open.
 */
package com.lorravo.core.presentation.bottomSheets.support

import androidx.compose.runtime.Composable
import navigation.Navigator
import app.core2.TransitionAnim
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.dialogs2.SupportCategoryPickerRoute
import app.drawing.JsonUtils
import app.model.ArchiveDraft
import app.route.SupportRoute
import app.session.UserSession
import app.support.ui.SupportBottomSheetViewModel
import app.support.ui.SupportListener
import app.support.ui.SupportSheetContent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SupportBottomSheet : BaseActivity(), SupportListener {
  /**
   * This is null when the intent has no arguments, and the view model then receives null for both
   * the category and its id.
   */
  private val args: SupportRoute.SupportArgs? by lazy { intent.getParcelableExtra<SupportRoute.SupportArgs>(Navigator.ARGS) }
  /**
   * This is null when no listener is registered for the route or it has another type; the dismiss
   * call is then skipped.
   */
  private val resultHandler by lazy { Navigator.listenerFor(SupportRoute.SUPPORT_ROUTE) as? SupportRoute.SupportListener }
  private val viewModel: SupportBottomSheetViewModel by viewModel {
    parametersOf(args?.category, args?.categoryId)
  }
  private val content: @Composable () -> Unit = {
    SupportSheetContent(this, viewModel)
  }

  override fun onMessageChange(message: String) {
    viewModel.messageDraft.value = message
  }

  override fun onChangeCategory() {
    Navigator.from(this).navigateForResult(
      SupportCategoryPickerRoute.route,
      object : SupportCategoryPickerRoute.SupportCategoryPickerListener {
        override fun onCategorySelected(item: ArchiveDraft) {
          viewModel.categoryFlow.value = item
        }
      },
    )
  }

  override fun onSubmitted() {
    Unit
  }

  override fun send() {
    with(viewModel) {
      // Without an initial category nothing is sent: the error is logged and `send` returns before
      // `sendTried` is set.
      val category = initialCategory ?: run {
        JsonUtils.logError("Internal server error: no category")
        return
      }
      // A send tried shows the message's error; the loading flag is raised only by the request.
      sendTried.value = true
      // An invalid message ends here without any request.
      if (messageFlow.value.isValid()) {
        supportUseCase
          .contactSupport(
            category,
            UserSession.getUser()?.id?.toString() ?: "",
            messageDraft.value,
          )
          .onStart { loadingFlag.value = true }
          .onCompletion { loadingFlag.value = false }
          .onEach { finish(); resultHandler?.dismiss() }
          .catch { }
          .launchIn(coroutineScope)
      }
    }
  }

  override fun composeContent(): @Composable () -> Unit = content

  override val transitions: TransitionAnim = TransitionAnim.none

  override fun presenter(): DialogComposeView = viewModel
}
