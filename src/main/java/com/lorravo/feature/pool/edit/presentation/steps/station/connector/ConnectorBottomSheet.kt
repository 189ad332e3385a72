/*
 * A bottom sheet for editing one connector of a station. Two state holders are kept side by side:
 * the view model holds what the screen shows (text inputs, slider, labels, flags), and the form
 * state holds the values that are returned. Callbacks from the content composable and from the two
 * selection dialogs write to one or both of them. onOpenEvent copies the connector's stored values
 * into the view model. validate parses the inputs into the form state, sends it back through the
 * result navigator and closes the sheet.
 */
package com.lorravo.feature.pool.edit.presentation.steps.station.connector

import androidx.compose.runtime.Composable
import bottomsheet.BaseBottomSheet
import connector.Connector
import connector.ConnectorBottomSheetContent
import connector.ConnectorViewModel
import destinations.ConnectorBottomSheetDestination
import destinations.ConnectorBottomSheetDestination.ConnectorBottomSheetDialogArgs
import destinations.ConnectorBottomSheetDestination.ConnectorBottomSheetResultNavigator
import dialogs.ConnectorTypeDialog
import dialogs.CurrentTypeDialog
import entities.ConnectorTypeEntity
import entities.CurrentTypeEntity
import form.ConnectorFormState
import navigation.SheetNavigator
import navigation.routeArgs
import navigation.bottomSheetResultNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import routing.showDialog
import sheet.SheetConfig
import ui.composable

class ConnectorBottomSheet : BaseBottomSheet(), Connector {

    private val args: ConnectorBottomSheetDialogArgs by routeArgs(ConnectorBottomSheetDestination)
    private val resultNavigator: ConnectorBottomSheetResultNavigator by bottomSheetResultNavigator(ConnectorBottomSheetDestination)
    /**
     * Lazy, so it is built from the route's connector on first use, and every later callback
     * shares that one instance.
     */
    private val formState: ConnectorFormState by lazy { ConnectorFormState(ou.f0_2.d(), args.connector) }
    override val viewModel: ConnectorViewModel by viewModel { parametersOf(args.connector) }

    override val content: @Composable () -> Unit by composable {
        ConnectorBottomSheetContent(
            sheetManager = this,
            viewModel = viewModel
        )
    }

    override val sheetConfig: SheetConfig
        get() = SheetConfig.defaultConfig()

    override fun onTetheredOptionSelected(index: Int) {
        // Index 0 means tethered and any other index means untethered; both holders are set so the
        // display and the result agree.
        formState.isTethered.value = index == 0
        viewModel.isTethered.value = index == 0
    }

    override fun onOpenEvent() {
        // Fields that are null on the stored connector leave the matching view model value
        // untouched.
        viewModel.isTethered.value = formState.isTethered.value
        args.connector.currentType?.let { viewModel.currentTypeLabel.value = it.label }
        args.connector.tariff?.let { viewModel.chosenCost.value = it.toString() }
        args.connector.maxPower?.let { viewModel.chosenAmount.value = it.toString() }
    }

    override fun closeSheet() = finish()

    override fun validate() {
        // This flag is set on every validation, even when the tariff text does not parse.
        viewModel.hasTariffChanged.value = true
        // Text that does not parse, such as an empty field, keeps the form's earlier value, while
        // "12.5" stores 12.5.
        viewModel.chosenCost.value.toFloatOrNull()?.let { formState.tariff::value.set(it) }
        viewModel.chosenAmount.value.toFloatOrNull()?.let { formState.maxPower::value.set(it) }
        // The slider power is truncated to a whole number before being stored
        viewModel.getPowerFromSliderValue(viewModel.amountSliderValue.value).toInt().toString().toFloatOrNull()
            ?.let { formState.power.value = it }
        // The form state object itself is returned, carrying values set here and by the dialog
        // callbacks.
        resultNavigator.navigateBackWithResult(formState)
        finish()
    }

    override fun updateTariff(value: String) {
        viewModel.chosenCost.value = value
    }

    override fun openConnectorTypeSelection() {
        SheetNavigator.of(this).showDialog(ConnectorTypeDialog, object : ConnectorTypeDialog.Listener {
            override fun onConnectorTypeSelected(item: ConnectorTypeEntity) {
                formState.type.value = item
                // The view model's connector is replaced with a copy that has the new type, so the
                // screen shows the selection.
                viewModel.connector.value = viewModel.connector.value.copy(type = item)
            }
        })
    }

    override fun openCurrentTypeSelection() {
        SheetNavigator.of(this).showDialog(CurrentTypeDialog, object : CurrentTypeDialog.Listener {
            override fun onCurrentTypeSelected(item: CurrentTypeEntity) {
                // The form keeps the whole entity, and the view model only gets its label for
                // display.
                formState.currentType.value = item
                viewModel.currentTypeLabel.value = item.label
            }
        })
    }

    override fun updateSwitchState() {
        // Only the view model's flag is flipped; the form's tariff stays as it is until validate.
        viewModel.isTariffNeeded.value = !viewModel.isTariffNeeded.value
    }

    override fun updateAmount(value: String) {
        viewModel.chosenAmount.value = value
    }

    override fun updateSlider(value: Int) {
        // Slider moves reach the form state only when validate reads the slider back.
        viewModel.amountSliderValue.value = value.toFloat()
    }

    override fun updateAmountSliderValue(index: Int) {
        // Preset indices 1, 2 and 3 pass 3, 22 and 43 to getSliderIndexValue. Any other index,
        // including 0, returns without changing the slider.
        viewModel.amountSliderValue.value = when (index) {
            1 -> viewModel.getSliderIndexValue(3f)
            2 -> viewModel.getSliderIndexValue(22f)
            3 -> viewModel.getSliderIndexValue(43f)
            else -> return
        }
    }

}
