/*
 * Loads connected-cable charges one page at a time from its repository into the shared list state,
 * and keeps the expense report chips from its base class.
 */
package chargelist

import app.charge.ChargeGroupModel
import app.charge.user.ConnectedCableChargesSources
import feature.charges.detail.LoadState

class ConnectedCableChargeListVM(val repository: ConnectedCableChargesSources) : ExpenseReportsChargeListVM() {

    override fun fetchCharges(
        initialAction: () -> Unit,
        errorAction: (e: Throwable) -> Unit,
        successAction: (charges: List<ChargeGroupModel>) -> Unit,
    ) {
        // Skips the request while the state is LOADING or after the last page; offset and pageSize
        // pick the slice to request.
        if (uiState.selectedItem.value != LoadState.LOADING && hasNextPage) {
            loadCharges(
                repository.getCharges(offset, pageSize),
                initialAction,
                errorAction,
                successAction
            )
        }
    }
}
