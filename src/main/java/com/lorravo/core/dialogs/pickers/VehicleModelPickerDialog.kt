/*
 * Shows a picker dialog listing vehicle models on top of LazyListDialog, which takes its view
 * model, list state, title and row layout from the overrides here. The view model is created
 * lazily through Koin from the route arguments. Each row shows the model name above a divider and
 * hands clicks to a ModelSelectHandler for that item.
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

import destinations.VehicleModelPickerDestination

import lazydialog.LazyListDialog
import lazydialog.LazyListDialogState

import navigation.lazyDestination
import navigation.routeArgs

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import text.TextResolver

import vehicles.VehicleModel

import viewmodels.VehicleModelPickerViewModel

internal class VehicleModelPickerDialog : LazyListDialog<VehicleModel>() {
    private val destinationLazy = lazyDestination(VehicleModelPickerDestination)
    private val navArgsLazy = routeArgs(this, VehicleModelPickerDestination)
    /**
     * The factory lambda reads navArgsLazy only when the view model is first created, so route
     * arguments are resolved lazily and their type becomes the parameter Koin passes to the view
     * model.
     */
    private val viewModelLazy = viewModel<VehicleModelPickerViewModel> {
        parametersOf(navArgsLazy.value.type)
    }

    /**
     * This and viewModelState return the same lazy instance, so the view model must be both a
     * BaseViewModel and a LazyListDialogState; whichever is read first creates it.
     */
    override val viewModel: BaseViewModel
        get() = viewModelLazy.value
    override val viewModelState: LazyListDialogState
        get() = viewModelLazy.value
    override val title: String
        get() = TextResolver.resolve(
            fragment = this,
            resId = R.string.user_profile_vehicles_model
        )
    /**
     * The whole Column, text and divider together, is the click target, and a new handler holding
     * this dialog and the item is built each time the row composes.
     */
    override val content: @Composable (VehicleModel) -> Unit = { item ->
        Column(
            modifier = Modifier.clickable(onClick = ModelSelectHandler(this, item))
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
