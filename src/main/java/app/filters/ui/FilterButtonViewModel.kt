/*
 * State read by showFilterButton. Only badge is a mutable flow, so holders can set or clear it
 * directly.
 */
package app.filters.ui

import app.compose.image.ComposeImage
import badge.BadgeIconProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal interface FilterButtonViewModel {

    val icon: StateFlow<ComposeImage>

    val isSelected: StateFlow<Boolean>

    val badge: MutableStateFlow<BadgeIconProvider?>
}
