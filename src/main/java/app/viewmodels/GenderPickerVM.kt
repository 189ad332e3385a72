package app.viewmodels

import app.model.Gender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ui.picker.PickerViewModel

/** Supplies the gender picker with the genders a user can choose. */
class GenderPickerVM : PickerViewModel<Gender>() {
    override fun loadItems(): Flow<List<Gender>> = flowOf(Gender.values().filter { it != Gender.Unknown })
}
