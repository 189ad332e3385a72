/*
 * Observable state for RechargeMeanPage: the list of cards and an optional error message.
 */
package app.charge.recharge

import kotlinx.coroutines.flow.StateFlow

interface RechargeMeanPageViewModel {
    val items: StateFlow<List<RechargeCardViewModel>>
    val errorMessage: StateFlow<String?>
}
