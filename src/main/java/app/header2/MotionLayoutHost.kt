/*
 * Loads a motion scene from a raw JSON resource and adjusts a height value in it for the header
 * size. It then runs a MotionLayout at the given progress, holding an empty measuring box plus the
 * caller's content. When the caller sets shouldRemeasureHeader, the box's next measured height
 * goes to onProgress and the flag is cleared, so each request yields one report.
 */
package app.header2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayout
import androidx.constraintlayout.compose.MotionScene
import app.ui.onMeasureSize
import java.io.ByteArrayOutputStream

@OptIn(ExperimentalMotionApi::class)
@Composable
fun MotionLayoutContent(
    resId: Int,
    progress: Float,
    content: @Composable () -> Unit,
    onProgress: ((Float) -> Unit)? = null,
    shouldRemeasureHeader: MutableState<Boolean>,
    isLarge: Boolean
) {
    val context = LocalContext.current
    // Large headers use 12 and small ones 20, the value the scene text already holds; for example,
    // isLarge true turns every "20" in the text into "12", while false leaves it unchanged.
    val newHeight = when (isLarge) {
        true -> 12
        false -> 20
    }
    // No keys are passed, so the resource is read and rewritten on first composition and the same
    // text is reused on later recompositions.
    val json = remember {
        val bytes = context.resources.openRawResource(resId).use { input ->
            val output = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, input.available()))
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var len = input.read(buffer)
            // read returns -1 only at end of stream, and a chunk can be shorter than the buffer,
            // so only len bytes are written each pass.
            while (len >= 0) {
                output.write(buffer, 0, len)
                len = input.read(buffer)
            }
            output.toByteArray()
        }
        // The scene JSON is written for the small header; swap in the height for the current size
        String(bytes, Charsets.UTF_8).replace(
            "20",
            newHeight.toString()
        )
    }

    MotionLayout(
        modifier = Modifier.fillMaxWidth(),
        motionScene = MotionScene(content = json),
        progress = progress
    ) {
        // Empty box that reports the size the scene gives to the "box" id.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .layoutId("box")
                .onMeasureSize(
                    remember(shouldRemeasureHeader, onProgress) {
                        // Keyed on the state and the callback, so recompositions reuse one handler
                        // unless either of them changes.
                        RemeasureOnChange(shouldRemeasureHeader, onProgress)
                    }
                )
        )
        content()
    }
}

/**
 * Forwards a height only while the flag is set, then clears it, so later sizes are ignored until
 * the flag is set again; with a null onProgress the flag is still cleared.
 */
class RemeasureOnChange(
    private val shouldRemeasureHeader: MutableState<Boolean>,
    private val onProgress: ((Float) -> Unit)?
) : (Size) -> Unit {
    override fun invoke(size: Size) {
        if (shouldRemeasureHeader.value) {
            onProgress?.invoke(size.height)
            shouldRemeasureHeader.value = false
        }
    }
}
