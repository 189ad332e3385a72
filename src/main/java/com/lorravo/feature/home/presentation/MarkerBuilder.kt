/*
 * Builds the pool details panel from the selected chapter, the loading status, the matching live
 * charge, a service message and an optional tab index, and returns null when no chapter is
 * selected.
 */
package com.lorravo.feature.home.presentation

import app.charging.model.TelreFenModel
import mapper.PoolDetailsMapper
import app.ui.components3.ServiceMessageModel
import app.model.Chapter
import pool.details.PoolDetailsUIViewModel
import app.ui.ComposeStatusViewLoading
import app.ui.ListEntry

class MarkerBuilder(private val model: HomeViewModel) : Function5<Chapter?, ListEntry, TelreFenModel?, ServiceMessageModel?, Int?, PoolDetailsUIViewModel?> {
    override fun invoke(p1: Chapter?, status: ListEntry, p3: TelreFenModel?, p4: ServiceMessageModel?, p5: Int?): PoolDetailsUIViewModel? =
        p1?.let {
            // Loading is true only when the status is exactly ComposeStatusViewLoading.
            PoolDetailsMapper.toPoolDetailsUI(
                p1 = p1,
                pinButtonsState = model.detailsVM.pinButtonsModel,
                pendingVote = p4,
                data = model.detailsVM,
                telreFen = p3,
                isLoading = status == ComposeStatusViewLoading,
                selectedTab = p5,
            )
        }
}
