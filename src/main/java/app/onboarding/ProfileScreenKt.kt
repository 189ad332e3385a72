/*
 * Builds the profile screen of the onboarding flow in Compose from the state of a route planner
 * view model, and sends every tap to the given listener. Six values are read from the view model
 * and drive what is shown. A full-size box stacks two fading overlays, shown while saving is
 * possible and while loading, above a column that holds the parameters title, the vehicle block, a
 * settings row, the routes title and a saved-trips row. The column writes the measured height of
 * the vehicle block into a shared int state that the save overlay receives.
 */
package app.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.routeplanner.RoutePlanListener
import app.routeplanner.RoutePlanViewModel
import app.semantics.testTag
import app.theme.ColorSchemeFactory
import app.typography.TitleTextStyles.section as sectionTitleStyle
import app.ui.pluralString
import app.ui.rememberScope
import app.compose.image.ComposeImageResourceColored
import app.ui.components3.ChipItemModel
import app.ui.screens.LineChipViewModel
import app.ui.screens.route as renderChipItem
import app.ui.screens.renderChipList
import app.compose.surface.ContentSurface
import app.ui.consumption.VehicleScreen
import app.ui.consumption.ConsumptionSection
import app.ui.consumption.VehicleConsumptionItemViewModel
import com.norvirio.android.R

/**
 * Reads each view-model value once through rememberScope and reads `.value` inside the layout, so
 * the overlays and the vehicle block follow changes to those values.
 */
@Composable
fun ProfileContent(
    viewModel: RoutePlanViewModel,
    listener: RoutePlanListener
){
    val isRouteValid = rememberScope(viewModel.isRouteValid)
    val summary = rememberScope(viewModel.summary)
    val vehicle = rememberScope(viewModel.vehicle)

    val events = rememberScope(viewModel.events)
    val canSave = rememberScope(viewModel.canSave)
    val isLoading = rememberScope(viewModel.isLoading)



    // Holds a pixel height, not flags. It is 0 until the vehicle block is first laid out, and it
    // keeps its last height after isRouteValid turns false, because nothing resets it.
    val changedFlags = remember { mutableIntStateOf(0) }
    // Shared spacing unit: both section titles get 36dp on top and 8dp below, and 16dp on the
    // sides.
    val py = 16.dp
    // A Box, so the overlays are drawn over the column instead of being placed beside it.
    Box(modifier = Modifier.fillMaxSize()) {
        // zIndex 99 keeps this overlay above the column even though the column is declared later.
        // It fades in and out as canSave changes.
        AnimatedVisibility(
            visible = canSave.value,
            modifier = Modifier.zIndex(99f),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // CarOnboardingContent returns content that takes the AnimatedVisibilityScope, so it
            // is called here with `this`. It also gets the measured height state.
            CarOnboardingContent(listener, changedFlags)(this)
        }
        // Has the same zIndex as the save overlay, so if both show at once, the one declared
        // later, this one, is drawn on top.
        AnimatedVisibility(
            visible = isLoading.value,
            modifier = Modifier.zIndex(99f),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SettingsOnboardingContent(listener)(this)
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {

            Text(
                text = stringResource(R.string.generic_parameters).uppercase(),
                modifier = Modifier.padding(start = py, end = py, top = py + 20.dp, bottom = py / 2),
                style = sectionTitleStyle().copy(
                    color = ColorSchemeFactory.lazyColorScheme.current.getGray().secondaryContent
                )
            )

            // The vehicle block and its consumption section are left out entirely while the route
            // is invalid.
            if (isRouteValid.value) {
                VehicleScreen(
                    // The measured height of this block is kept for the overlay above
                    modifier = Modifier
                        .onGloballyPositioned(remember {
                            { coordinates: LayoutCoordinates ->
                                changedFlags.intValue = coordinates.size.height
                            }
                        })
                        .padding(top = py),
                    value = summary.value,
                    vehicleRowState = vehicle.value,
                    onSelect = { listener.onVehicleClick() },
                )
                // The vehicle's reference consumption, once the planner gave one; a tap edits it.
                (vehicle.value as? VehicleConsumptionItemViewModel)?.let { ConsumptionSection.Content(it) }
            }

            ContentSurface(modifier = Modifier.padding(vertical = py / 2)) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Both icons take their colour from a lambda that reads the current scheme's
                    // gray secondaryContent, the same colour as the titles. events.value is passed
                    // through to the chip model unchanged.
                    renderChipList(
                        modifier = Modifier.testTag("plnP-settingsBTN"),
                        viewModel = LineChipViewModel(
                            stringResource(R.string.generic_settings),
                            listOf(ComposeImageResourceColored(R.drawable.design_ic_settings) {
                                ColorSchemeFactory.lazyColorScheme.current.getGray().secondaryContent
                            }),
                            listOf(ComposeImageResourceColored(R.drawable.design_ic_chevron_forward) {
                                ColorSchemeFactory.lazyColorScheme.current.getGray().secondaryContent
                            }),
                            events.value
                        ), listener = listener::onSettingsClick)
                }
            }
            // A fixed quantity of 99 picks the plural form of the string for the heading. It is
            // not tied to how many routes exist.
            Text(
                text = pluralString(R.plurals.generic_route, 99).uppercase(),
                modifier = Modifier.padding(start = py, end = py, top = py + 20.dp, bottom = py / 2),
                style = sectionTitleStyle().copy(
                    color = ColorSchemeFactory.lazyColorScheme.current.getGray().secondaryContent
                )
            )

            // This surface has 16dp of vertical padding where the settings surface has 8dp. A tap
            // goes to onOpenSavedRoutesClick.
            ContentSurface(modifier = Modifier.padding(vertical = py)) {
                renderChipItem(
                    model = ChipItemModel(
                        text = stringResource(R.string.saved_trips),
                        leadingIcons = listOf(ComposeImageResourceColored(R.drawable.design_ic_route) {
                            ColorSchemeFactory.lazyColorScheme.current.getGray().secondaryContent
                        }),
                        trailingIcons = listOf(ComposeImageResourceColored(R.drawable.design_ic_chevron_forward) {
                            ColorSchemeFactory.lazyColorScheme.current.getGray().secondaryContent
                        })
                    ),
                    onClick = listener::onOpenSavedRoutesClick)
            }
        }
    }
}
