/*
 * Activity hosting an editor screen whose formatter and title come from the route's arguments; its
 * Koin view model is built from that formatter, and saving passes the formatter's clamped value to
 * the route's listener before closing.
 */
package com.lorravo.core.presentation.bottomSheets.input

import androidx.compose.runtime.Composable
import navigation.routeArgs
import app.core2.TransitionAnim
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.editor.EditorListener
import app.editor.EditorScreen
import app.editor.FormatterViewModel as InputViewModel
import results.settingsRouteFlow
import app.route.InputRoute
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InputBottomSheet : BaseActivity(), EditorListener {
  private val args: InputRoute.Args by routeArgs(InputRoute)
  private val resultHandler: InputRoute.InputListener by settingsRouteFlow(InputRoute)
  /**
   * The view model gets `args.formatter` as its Koin parameter, so `args` must be readable when
   * the view model is first accessed.
   */
  private val viewModel: InputViewModel by viewModel { parametersOf(args.formatter) }
  private val content: @Composable () -> Unit = {
    EditorScreen(viewModel, this, args.title)
  }

  override fun onBack() = finish()

  override fun onSubmitted() = finish()

  override fun onSave() {
    // The listener is called only when `clampedValue()` is non-null; the sheet closes either way.
    viewModel.formatter.clampedValue()?.let { resultHandler.onInputChanged(it) }
    finish()
  }

  override fun onLeftIconClick() {
    args.formatter.onAttach(this)
  }

  override fun onRightIconClick() {
    args.formatter.onDetach(this)
  }

  override fun composeContent(): @Composable () -> Unit = content

  override val transitions: TransitionAnim get() = TransitionAnim.none

  override fun presenter(): DialogComposeView = viewModel
}
