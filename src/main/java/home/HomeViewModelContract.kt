/*
 * Describes the state a settings screen reads from its view model: the three settings source
 * interfaces plus flows for subtitle, location image, favorite items, ad status and the newsletter
 * flag. Only screenState is mutable, so the fragment can clear it directly when an ad closes.
 */
package home

import ad.view.AdViewModel2
import app.account.ui.SettingsNavigationSource
import app.account.ui.SettingsStateSource
import app.account.ui.SettingsToggleSource
import app.compose.image.ComposeImage
import com.lorravo.feature.home.presentation.HomeScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface HomeViewModelContract :
    SettingsStateSource,
    SettingsNavigationSource,
    SettingsToggleSource {
    val subtitle: StateFlow<String>
    val location: StateFlow<ComposeImage?>
    val screenState: MutableStateFlow<Boolean>
    val favoriteItems: StateFlow<List<HomeItemConfig>>
    val status: StateFlow<AdViewModel2?>
    override val newsletterEnabled: StateFlow<Boolean>
}
