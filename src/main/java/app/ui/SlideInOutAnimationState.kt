/*
 * Pairs a key of any type with the composable content it identifies.
 */
package app.ui

import androidx.compose.runtime.Composable

data class SlideInOutAnimationState<T>(
    val key: T,
    val content: @Composable () -> Unit,
)
