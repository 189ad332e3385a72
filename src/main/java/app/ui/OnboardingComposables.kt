/*
 * Holds an intercept-box content lambda that draws nothing and ignores its state.
 */
package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object OnboardingComposables {

    val interceptBoxContent: @Composable BoxScope.(UIInterceptBoxState) -> Unit = {}
}
