/*
 * Renders the home screen as BottomNavigation, passing the view and state through unchanged.
 */
package app.home

import androidx.compose.runtime.Composable
import com.lorravo.feature.home.presentation.HomeStateSource

@Composable
fun HomeContent(view: HomeScreenView, state: HomeStateSource) {
    com.lorravo.feature.home.presentation.BottomNavigation(view, state)
}
