/*
 * Marks a remote charge start as pending by setting telreFenLoading to true.
 */
package app.ui.details

internal suspend fun ConnectorDetailsViewModelImpl.launchTelreFen() {
    telreFenLoading.value = true
}
