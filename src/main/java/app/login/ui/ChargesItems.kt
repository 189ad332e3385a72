package app.login.ui

import app.preview.ChargeSections
import app.tab.Tab
import feature.charges.detail.ConnectedCableChargesTabItem
import feature.charges.detail.DomesticChargesTabItem
import feature.charges.detail.PrivateChargesTabItem
import feature.charges.detail.PublicChargesTabItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One tab per charge list of [ChargesViewModel.listVM], each drawn by ChargeSections; the home and connected-cable lists open with their expense-report section. */
fun ChargesViewModel.items(): StateFlow<List<Tab>> = MutableStateFlow(
    listOf(
        PublicChargesTabItem { ChargeSections(viewModel = listVM.publicChargeListVM, listener = listener) },
        PrivateChargesTabItem { ChargeSections(viewModel = listVM.privateChargeListVM, listener = listener) },
        DomesticChargesTabItem { ChargeSections(viewModel = listVM.domesticChargeListVM, listener = listener, topContent = { ChargesMapContent(ChargesMapViewModel(listVM.domesticChargeListVM, listener)) }) },
        ConnectedCableChargesTabItem { ChargeSections(viewModel = listVM.connectedCableChargeListVM, listener = listener, topContent = { ChargesMapContent(ChargesMapViewModel(listVM.connectedCableChargeListVM, listener)) }) },
    )
)
