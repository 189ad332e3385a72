/*
 * Shares scrolling between a sheet and scrollable content inside it. Upward drags move the sheet
 * before the content, and an upward fling goes to the sheet while its offset is above
 * anchorOffset. Drag or fling left over by the content is handed to the sheet afterwards. In the
 * scroll callbacks only drag input moves the sheet.
 */
package app.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

@OptIn(ExperimentalMaterialApi::class)
class SheetNestedScrollConnection(
    val sheetState: RatingState,
    val anchorOffset: Float,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y

        // A negative y is an upward drag; whatever performDrag returns is reported as consumed, so
        // the content gets the rest.
        return if (delta < 0.0f && source == NestedScrollSource.Drag) {
            Offset(0.0f, sheetState.performDrag(delta))
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val delta = Offset(available.x, available.y).y
        val offset = when {
            delta < 0.0f -> {
                // Above the anchor the sheet flings and claims the whole velocity, leaving none
                // for the content; at or below it the content gets all of it.
                if (sheetState.offset.value > anchorOffset) {
                    sheetState.performFling(delta)
                    available
                } else {
                    Velocity.Zero
                }
            }
            else -> return Velocity.Zero
        }
        return offset
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return if (source == NestedScrollSource.Drag) {
            val delta = available.y
            Offset(0.0f, sheetState.performDrag(delta))
        } else {
            Offset.Zero
        }
    }

    /**
     * Leftover velocity always goes to the sheet and is reported as fully consumed.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val delta = Offset(available.x, available.y).y

        sheetState.performFling(delta)

        return available
    }
}
