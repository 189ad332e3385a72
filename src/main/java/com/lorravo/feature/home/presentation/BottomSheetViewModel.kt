package com.lorravo.feature.home.presentation

import androidx.lifecycle.ViewModel
import app.model.Chapter
import app.model.LocationModel
import app.ui.SheetValue
import kotlinx.coroutines.flow.MutableStateFlow
import map.model.MapProjection
import map.model.MapProjectionPosition

/** The home screen's shared state: the selected pool, the pool sheet, the tab shown and the map camera. */
class BottomSheetViewModel : ViewModel() {
    val selectedChapter = MutableStateFlow<Chapter?>(null)
    val selectedPoint get() = selectedChapter
    val mutableSelectedPoint get() = selectedChapter
    val events = MutableStateFlow(SheetValue.Hidden)
    val sheetValue get() = events
    val screenMode = MutableStateFlow(HomeScreenState.HomeScreenMode.Map)
    val loaded = MutableStateFlow(false)
    val projection = MutableStateFlow<MapProjection>(MapProjectionPosition(LocationModel(0.0, 0.0), 0, null))
    val mapCameraState get() = projection
}
