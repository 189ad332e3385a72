/*
 * Exposes home screen state as flows: details view model, loading flag, item list and current
 * mode, plus a sheet value flow.
 */
package com.lorravo.feature.home.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pool.details.PoolDetailsUIViewModel

interface HomeStateSource {
    val locationState: StateFlow<PoolDetailsUIViewModel?>
    /**
     * Unlike the other flows this one is mutable, so holders can write the sheet value as well as
     * read it.
     */
    val events: MutableStateFlow<app.ui.SheetValue>
    val isLoading: StateFlow<Boolean>
    val items: StateFlow<List<HomeScreenState>>
    val screenMode: StateFlow<HomeScreenState.HomeScreenMode>


}
