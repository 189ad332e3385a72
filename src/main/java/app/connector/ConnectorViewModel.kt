package app.connector

import ad.view.AdIdViewModel
import charger.model.ConnectorGroupModel
import kotlinx.coroutines.flow.StateFlow

/** Products, remove-ads offer and loading flag of the ads screen. */
interface ConnectorViewModel {
    fun productsFlow(): StateFlow<List<ConnectorGroupModel>>
    fun removeAdsState(): StateFlow<AdIdViewModel?>
    fun isLoading(): StateFlow<Boolean>
}
