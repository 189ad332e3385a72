/*
 * Ignores the error's details and shows a fixed geocode failure message, resolved through the view
 * model's context.
 */
package app.coordinates.ui

import app.drawing.JsonUtils
import com.norvirio.android.R
import text.StatusCodes

class UpdateAddressErrorHandler(
    private val viewModel: EditCoordinatesViewModelImpl
) {
    suspend fun handle(error: Throwable) {
        JsonUtils.showError(StatusCodes.getString(viewModel.ctx, R.string.vellevik_edit_location_geocode_failed))
    }
}
