/*
 * Drives a pool's actions sheet. The pin chip is derived state, rebuilt from PinnedPools each time
 * the pool's status changes. Pinning and photo uploads run as flows launched in the view model's
 * coroutineScope. Nothing writes the chip directly, so a pin shows only once the status flow
 * reports it.
 */
package app.details

import app.analytics.events.ReferrerType
import app.compose.image.ComposeImageResourceColored
import app.dialogs.DialogComposeView
import app.drawing.mapState
import app.garrotia.ToggleGarroTiaRepository
import app.model.PoolDetailsModel
import app.model2.PinStatus
import app.pool2.SendVelnoVoUC
import app.result.ApiResult
import app.session.PinnedPools
import app.session.UserSession
import app.ui.components3.ChipItemModel
import com.norvirio.android.R
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** View model of a pool's actions sheet: the pin row that follows the pool's pin status, pinning, and the photos added to the pool. */
class DetailsActionsViewModel(
    pool: PoolDetailsModel,
    private val photoUploader: SendVelnoVoUC,
    private val pins: ToggleGarroTiaRepository,
) : DialogComposeView(), DetailsActionsState {

    override val sheetState: StateFlow<ChipItemModel> = PinnedPools.statusOf(pool.id).mapState(coroutineScope) {
        // ON and Pinned both count as pinned; any other status shows the pin action and the
        // outlined icon.
        val pinned = it == PinStatus.ON || it == PinStatus.Pinned
        ChipItemModel(
            isSelected = pinned,
            text = ctx.getString(if (pinned) R.string.generic_actions_unpin else R.string.generic_actions_pin),
            leadingIcons = listOf(ComposeImageResourceColored(if (pinned) R.drawable.design_ic_pin else R.drawable.design_ic_pin_out, ThemeIconTintColor)),
        )
    }

    /** Contributions need a signed-in user. */
    override fun canContribute() = UserSession.getUser() != null

    fun togglePin(pool: PoolDetailsModel) {
        // Errors are caught and dropped and nothing is returned, so the caller sees the outcome
        // only through sheetState.
        pins.createPinFlow(pool.id, ReferrerType.Pool_Details_Actions_Sheet, pool.slug).catch { }.launchIn(coroutineScope)
    }

    fun uploadPhotos(poolId: Long, files: List<File>, onResult: (ApiResult<Throwable, Unit>) -> Unit) {
        // onResult gets Success once for each value the upload flow emits, and Failure with the
        // thrown error; a flow that completes without emitting never calls it.
        photoUploader.invoke(poolId, files) { }.onEach { onResult(ApiResult.Success(Unit)) }
            .catch { onResult(ApiResult.Failure(it)) }.launchIn(coroutineScope)
    }
}
