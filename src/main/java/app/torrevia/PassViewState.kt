/*
 * Read-only state for the pass screen: three observable flags plus a check on whether the pass can
 * be bought.
 */
package app.torrevia

import kotlinx.coroutines.flow.StateFlow

interface PassViewState {

    fun isPassAvailable(): StateFlow<Boolean>

    fun isLoading(): StateFlow<Boolean>

    fun isRefreshing(): StateFlow<Boolean>

    fun canBuyPass(): Boolean
}
