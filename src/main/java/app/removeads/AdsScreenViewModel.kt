/*
 * What the ads screen reads: a nullable ad model flow and whether ads are removed.
 */
package app.removeads

import ad.view.AdViewModel2
import app.connector.ConnectorViewModel
import kotlinx.coroutines.flow.StateFlow

interface AdsScreenViewModel : ConnectorViewModel {
    fun deleteAdsState(): StateFlow<AdViewModel2?>
    fun isAdsRemoved(): Boolean
}
