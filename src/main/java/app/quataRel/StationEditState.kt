package app.quataRel

import app.pool.edit.UIEditStation
import kotlinx.coroutines.flow.MutableStateFlow

/** The stations step's state: one editable station per station of the edited pool. */
interface StationEditState {
    val stations: MutableStateFlow<List<UIEditStation>>
}
