package app.coordinates.ui

import app.dialogs.DialogComposeView
import app.model.ContributionModel
import app.usecases.places.GetAddressFromLocationUC
import kotlinx.coroutines.flow.MutableStateFlow

/** The pool position being moved on the map, starting at the contribution's location. */
class EditCoordinatesViewModelImpl(contribution: ContributionModel, val addressUC: GetAddressFromLocationUC) : DialogComposeView() {
    val position = MutableStateFlow(contribution.location)
}
