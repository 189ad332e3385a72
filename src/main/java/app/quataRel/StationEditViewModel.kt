package app.quataRel

import app.dialogs.DialogComposeView
import app.evrero.EditViewModel
import app.pool.edit.UIEditStation
import kotlinx.coroutines.flow.MutableStateFlow

/** The stations step: one editable station per station of the edited pool. */
class StationEditViewModel(editVM: EditViewModel) : DialogComposeView(), StationEditState {
    override val stations = MutableStateFlow(editVM.resolvePool().stations.map(::UIEditStation))
}
