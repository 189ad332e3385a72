/*
 * Activity showing a sign-in prompt built from the route's title, text and optional button;
 * sending or skipping closes it and navigates to `NavigationTarget` with a `Result` that carries
 * the route's request code and data.
 */
package com.lorravo.core.presentation.bottomSheets.signIn

import androidx.compose.runtime.Composable
import navigation.routeArgs
import app.core2.TransitionAnim
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.drawing.toAnnotatedText
import navigation.Navigator as FragmentNavigator
import app.needlogin.NeedLoginListener
import app.needlogin.NeedLoginScreen
import app.review.ui.ReviewPagerItem
import app.route.NavigationTarget
import app.route.SignInRoute

class SignInRequiredBottomSheet : BaseActivity(), NeedLoginListener {

  private val args by routeArgs(SignInRoute)
  /**
   * There is no view model here: a plain `DialogComposeView`, created on first access, is returned
   * as the presenter.
   */
  private val state by lazy { DialogComposeView() }
  private val content: @Composable () -> Unit = {
    NeedLoginScreen(
      this,
      ReviewPagerItem(
        args.title,
        args.text,
        args.button?.toAnnotatedText(),
      ),
    )
  }

  override fun onSend() {
    // `finish()` runs before navigating, but the navigator is still obtained from this activity.
    finish()
    // Result code 1 marks the send path; `onSkip` passes the same request code and data with code
    // 0.
    FragmentNavigator.from(this).navigate(
      NavigationTarget,
      NavigationTarget.Result(
        1,
        args.requestCode,
        args.data,
      ),
      false,
    )
  }

  override fun onSkip() {
    // Same navigation as `onSend`, differing only in result code 0.
    finish()
    FragmentNavigator.from(this).navigate(
      NavigationTarget,
      NavigationTarget.Result(
        0,
        args.requestCode,
        args.data,
      ),
      false,
    )
  }

  override fun onBack() = finish()

  override fun onSubmitted() = finish()

  override fun composeContent(): @Composable () -> Unit = content

  override val transitions: TransitionAnim get() = TransitionAnim.none

  override fun presenter(): DialogComposeView = state
}
