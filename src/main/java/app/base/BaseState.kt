package app.base

import kotlinx.coroutines.flow.MutableStateFlow

/** What every edit sheet shows: its title and the value of its slider. */
interface BaseState {
    val title: String
    val powerState: MutableStateFlow<Float>
}
