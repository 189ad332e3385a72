/*
 * Shows a picker dialog listing vehicle versions on top of LazyListDialog, which takes its view
 * model, list state, title and row layout from the overrides here. Koin creates the view model
 * lazily, passing it the type from the route arguments. Each row shows the version name above a
 * divider, and clicks go to a VersionSelectHandler for that item.
 */
package com.lorravo.core.dialogs.pickers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import base.BaseViewModel

import com.norvirio.android.R

import designsystem.DsTextSizes
import designsystem.dsFontFamily

import destinations.VehicleVersionPickerDestination

import lazydialog.LazyListDialog
import lazydialog.LazyListDialogState

import navigation.lazyDestination
import navigation.routeArgs

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import text.TextResolver

import vehicles.VehicleVersion

import viewmodels.VehicleVersionPickerViewModel

internal class VehicleVersionPickerDialog : LazyListDialog<VehicleVersion>() {
    private val destinationLazy = lazyDestination(VehicleVersionPickerDestination)
    private val navArgsLazy = routeArgs(this, VehicleVersionPickerDestination)
    /**
     * navArgsLazy is read only inside this factory, so route arguments are resolved when the view
     * model is first requested, not when the dialog is constructed.
     */
    private val viewModelLazy = viewModel<VehicleVersionPickerViewModel> {
        parametersOf(navArgsLazy.value.type)
    }

    /**
     * Both getters hand back the one lazy view model instance, which therefore has to be a
     * BaseViewModel and a LazyListDialogState; the first read of either creates it.
     */
    override val viewModel: BaseViewModel
        get() = viewModelLazy.value
    override val viewModelState: LazyListDialogState
        get() = viewModelLazy.value
    /**
     * Resolved again on every read, through TextResolver with this dialog passed as the fragment.
     */
    override val title: String
        get() = TextResolver.resolve(
            fragment = this,
            resId = R.string.user_profile_vehicles_version
        )
    /**
     * Clicks anywhere in the Column, including the divider, reach a VersionSelectHandler holding
     * this dialog and the item, built anew on each composition of the row.
     */
    override val content: @Composable (VehicleVersion) -> Unit = { item ->
        Column(
            modifier = Modifier.clickable(onClick = VersionSelectHandler(this, item))
        ) {
            Text(
                text = item.name,
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    fontSize = DsTextSizes.regular,
                    fontWeight = FontWeight.T1,
                    fontFamily = dsFontFamily
                ).copy(color = Color(0xFF000000))
            )
            Divider(color = colorResource(R.color.dsGray100))
        }
    }

    override val maxDepth: Int
        get() = 1
}
