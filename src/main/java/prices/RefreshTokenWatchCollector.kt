/*
 * For each emitted TokenModel, copies its token into the view model's token state, replacing any
 * earlier value.
 */
package prices

import app.model.TokenModel

class RefreshTokenWatchCollector (
    private val viewModel: PricesBottomSheetVM,
) {
    @Suppress("RedundantSuspendModifier")
    suspend fun emit(tokenResult: TokenModel) {
        viewModel.token.value = tokenResult.token
    }
}
