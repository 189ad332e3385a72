/*
 * Backs the ads screen. The products and loading flows are passed in and returned as the same
 * objects. Two ad-state flows are built by combining remote config with consent state in this view
 * model's coroutine scope. They share inputs and differ only in which mapper picks the ad unit.
 */
package app.removeads

import charger.model.ConnectorGroupModel
import app.consent.ConsentHolder
import app.dialogs.BaseComposeView
import app.session.RemoteConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.drawing.combineTwoStateFlows

internal class AdsScreenViewModelImpl constructor(
    productsFlowSource: MutableStateFlow<List<ConnectorGroupModel>>,
    private val adsRemovedFlag: Boolean,
    isLoadingSource: MutableStateFlow<Boolean>
) : BaseComposeView(), AdsScreenViewModel {

    /**
     * Declared above its backing property, but it is only called after construction, when the flow
     * is already initialized.
     */
    override fun deleteAdsState() = deleteAdsStateFlow

    private val productsFlow = productsFlowSource
    override fun productsFlow(): StateFlow<List<ConnectorGroupModel>> = productsFlow

    /**
     * Uses RemoveAdsStateMapper, so it holds null whenever the config has no poolDetailsStations
     * unit.
     */
    private val removeAdsStateFlow = combineTwoStateFlows(
        scope = this.coroutineScope,
        first = RemoteConfig.configLazy,
        second = ConsentHolder.consentState,
        transform = RemoveAdsStateMapper
    )

    /**
     * Uses DeleteAdsStateMapper and the poolDetailsStationsConnectors unit; this flow feeds
     * deleteAdsState and therefore AdsDeleteSection.
     */
    private val deleteAdsStateFlow = combineTwoStateFlows(
        scope = this.coroutineScope,
        first = RemoteConfig.configLazy,
        second = ConsentHolder.consentState,
        transform = DeleteAdsStateMapper
    )

    private val isLoadingFlow = isLoadingSource
    override fun removeAdsState() = removeAdsStateFlow

    override fun isLoading(): StateFlow<Boolean> = isLoadingFlow

    /**
     * Fixed at construction, so it never changes for the life of this object.
     */
    override fun isAdsRemoved(): Boolean = adsRemovedFlag
}
