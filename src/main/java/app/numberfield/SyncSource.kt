package app.numberfield

import android.app.Activity
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImage
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The text source behind an input screen: it holds the typed text and draws it, and travels in
 * the input route's arguments.
 */
interface SyncSource : Parcelable {
    val textState: MutableStateFlow<String>
    val leadingIcon: ComposeImage?
    val trailingIcon: ComposeImage?
    val styleAttr: Int

    fun setText(fromText: String)
    fun onAttach(activity: Activity)
    fun onDetach(activity: Activity)
    fun clampedValue(): Number?
    fun bindText(withText: String): @Composable () -> AnnotatedString
    fun content(): @Composable () -> AnnotatedString
}
