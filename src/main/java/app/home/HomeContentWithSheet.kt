/*
 * Draws the home navigation host for the given view and passes the caller's modifier straight
 * through.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lorravo.feature.home.presentation.HomeNavigationHost

@Composable
fun HomeContentWithSheet(
    modifier: Modifier,
    view: HomeScreenView,
) {
    HomeNavigationHost(modifier, view)
}
