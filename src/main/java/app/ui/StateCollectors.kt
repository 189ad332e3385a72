package app.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.StateFlow

/** The flow's current value as Compose state. */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectAsState()

@Composable
@JvmName("collectStateOf")
fun <T> collectState(flow: StateFlow<T>): State<T> = flow.collectAsState()

@Composable
fun <T> StateFlow<T>.collectAsUiState(): State<T> = collectAsState()

/** A state seeded and kept up to date from the flow, that the screen may also set itself. */
@Composable
fun <T> StateFlow<T>.collectAsMutableState(): MutableState<T> {
    val state = remember(this) { mutableStateOf(value) }
    LaunchedEffect(this) { collect { state.value = it } }
    return state
}

@Composable
@JvmName("collectAsMutableStateOf")
fun <T> collectAsMutableState(flow: StateFlow<T>): MutableState<T> = flow.collectAsMutableState()

/** An Android view made once by [factory]; [update] gets it after it is made. */
@Composable
fun <T : View> RememberedView(factory: Context.() -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    AndroidView(factory = { it.factory() }, modifier = modifier, update = update)
}

@Composable
fun <T : View> RememberedView(modifier: Modifier = Modifier, onCreate: Context.() -> T, onUpdate: (T) -> Unit) {
    RememberedView(onCreate, modifier, onUpdate)
}

/** Pixels to a dp value. */
@Composable
fun pxToDp(px: Number): Float = with(LocalDensity.current) { px.toFloat().toDp().value }

@Composable
fun Number.toDp(): Dp = with(LocalDensity.current) { toFloat().toDp() }

/** Width over height, e.g. 16 and 9. */
fun Modifier.aspectRatio(width: Int, height: Int): Modifier = aspectRatio(width.toFloat() / height)

fun Modifier.ratio(width: Int, height: Int): Modifier = aspectRatio(width, height)

/** Clickable with the default ripple. */
fun Modifier.clickableItem(enabled: Boolean = true, onClick: () -> Unit): Modifier = clickable(enabled = enabled, onClick = onClick)
