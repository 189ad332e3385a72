/*
 * Fetches remote charges from the view model's settings repository in the given scope, discarding
 * errors and handing a fetched list to LogRemoteChargesAction.
 */
package app.home

import app.usecases.collectIn as collectResult
import com.lorravo.feature.home.presentation.HomeViewModel as HomeActivityVM
import kotlinx.coroutines.CoroutineScope

class ReloadRemoteChargesJob(private val scope: CoroutineScope, private val viewModel: HomeActivityVM) {
    fun run(){
        collectResult(viewModel.settingsRepository.fetchRemoteCharges(),scope,IgnoreErrorAction,LogRemoteChargesAction)
    }
}
