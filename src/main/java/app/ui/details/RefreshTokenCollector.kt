/*
 * Writes the token value of a received TokenModel into the view model's token state.
 */
package app.ui.details

import app.model.TokenModel

internal class RefreshTokenCollector(
    private val viewModel: ConnectorDetailsBottomSheetVM
) {
    suspend operator fun invoke(value: TokenModel) {
        viewModel.token.value = value.token.value
    }
}
