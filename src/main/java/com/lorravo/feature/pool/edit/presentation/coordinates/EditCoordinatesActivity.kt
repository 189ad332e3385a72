/*
 * Hosts a map screen where the user adjusts a pool's coordinates. It is built from route params
 * and a Koin-injected view model seeded with the pool address. Camera-idle events and map-type
 * toggles go to the view model, and the other map callbacks do nothing. Saving opens a yes/no
 * dialog. The no button and a failed address lookup both reach saveLocation, which closes the
 * screen and posts the view model's current map config, with an optional address, as a
 * LocationPrice event.
 */
package com.lorravo.feature.pool.edit.presentation.coordinates

import app.coordinates.ui.EditCoordinatesContent
import app.coordinates.ui.EditCoordinatesListener
import app.coordinates.ui.EditCoordinatesViewModelImpl
import app.dialogs.BaseActivity
import app.dialogs.BaseComposeDialog
import app.dialogs2.InfoRoute
import app.dialog2.DialogStates
import app.util.helpers.postPrefixedEvent
import navigation.routeArgs as param
import app.model.LocationModel
import navigation.Navigator
import app.route.EditCoordinatesRoute
import app.route.EditCoordinatesRoute.EditCoordinatesParams
import app.theme.LocalColorScheme
import app.compose.image.ComposeImageResourceColored
import app.map.marker.MapMarker
import app.map.marker.MovingMarker
import app.map.marker.PolylineStyle
import map.model.MapCamera
import pricing.location.LocationPrice
import androidx.compose.runtime.Composable
import app.model2.PoolAddressModel
import com.lorravo.core.presentation.dialogs.info.InfoDialog
import com.norvirio.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditCoordinatesActivity : BaseActivity(), EditCoordinatesListener {

    /**
     * Resolved lazily from the route; the view model factory below reads poolAddressModel from it,
     * so it must be readable whenever the view model is first created.
     */
    private val args: EditCoordinatesParams by param(EditCoordinatesRoute)

    /**
     * Koin creates the view model on first access and passes the pool address as its parameter.
     */
    private val viewModel: EditCoordinatesViewModelImpl by viewModel {
        parametersOf(args.poolAddressModel)
    }

    /**
     * Composing this lambda reads presenter, which creates the view model if it does not exist
     * yet.
     */
    private val content: @Composable () -> Unit = {
        EditCoordinatesContent(this, presenter)
    }

    override fun composeContent() = content

    /**
     * presenter and presenter() return the same view model instance.
     */
    val presenter get() = viewModel

    override fun presenter() = viewModel

    override fun onMapLoaded() {}

    override fun onMapLongClick(latLng: LocationModel) {}

    override suspend fun onElementClick(position: MapCamera, element: MapMarker) {}

    override fun onElementSelected(viewModel: MovingMarker) {}

    override fun onInfoWindowClick(type: PolylineStyle) {}

    override fun onCameraMoveStarted(cameraPosition: MapCamera) {}

    /**
     * The only camera callback handled: the settled camera is passed to the view model.
     */
    override fun onCameraIdle(mapCamera: MapCamera) {
        presenter.updateCameraPosition(mapCamera)
    }

    override fun onSave() {
        val navigator = Navigator.get(this)
        // The icon tint is read from the theme inside the lambda, at composition time.
        val state = DialogStates.fullDialog(
            content = getString(R.string.vellevik_position_ask_update_address),
            icon = ComposeImageResourceColored(R.drawable.design_ic_location_marker) {
                LocalColorScheme.current.icons.tint
            },
            title = null,
            negativeButtonText = getString(R.string.generic_no),
            positiveButtonText = getString(R.string.generic_yes)
        )
        val infoListener = object : InfoRoute.InfoListener {
            // Looks up the address at the map center, then saves the position with it
            override fun onPrimaryClick(dialog: BaseComposeDialog) {
                // On success the dialog closes with a no-op action. On error it closes with
                // ResetAddressAction, which saves the position with no address. saveLocation is
                // also handed over as the save callback.
                presenter.updateAddress(
                    onSuccess = {
                        dialog.dismissWithAction {}
                    },
                    onError = {
                        dialog.dismissWithAction(ResetAddressAction(this@EditCoordinatesActivity))
                    },
                    onSaveAction = ::saveLocation
                )
            }

            // Saves the position without updating the address
            override fun onTertiaryClick(dialog: BaseComposeDialog) {
                // Saving runs as the dialog's dismiss action, not directly in the click handler.
                dialog.dismissWithAction { saveLocation() }
            }
        }
        navigator.show(InfoRoute, state, infoListener, clearStack = false)
    }

    /**
     * A null address, the default, posts only the position. The map config is read from the view
     * model after finish() is called.
     */
    fun saveLocation(poolAddressModel: PoolAddressModel? = null) {
        finish()
        val latLank = presenter.mapConfig.value
        postPrefixedEvent("", LocationPrice(latLank, poolAddressModel))
    }

    override fun toggleMapType() {
        presenter.updateMapType()
    }

}
