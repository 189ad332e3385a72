package numberfield

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImage
import app.numberfield.SyncSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt

/** A percentage field for a fraction such as a battery level: 0.8 shows as 80. */
class FloatField(val value: Float) : SyncSource {

    override val textState = MutableStateFlow((value * 100).roundToInt().toString())
    override val leadingIcon: ComposeImage? = null
    override val trailingIcon: ComposeImage? = null
    override val styleAttr = 0

    override fun setText(fromText: String) {
        textState.value = fromText
    }

    override fun onAttach(activity: Activity) {}
    override fun onDetach(activity: Activity) {}

    /** The typed percentage as a fraction, kept between 0 and 1; null when the text is not a number. */
    override fun clampedValue() = textState.value.toFloatOrNull()?.coerceIn(0f, 100f)?.div(100)

    override fun bindText(withText: String): @Composable () -> AnnotatedString = { AnnotatedString(withText) }

    override fun content(): @Composable () -> AnnotatedString = { AnnotatedString(" %") }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeFloat(value)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FloatField> {
            override fun createFromParcel(parcel: Parcel) = FloatField(parcel.readFloat())
            override fun newArray(size: Int) = arrayOfNulls<FloatField>(size)
        }
    }
}
