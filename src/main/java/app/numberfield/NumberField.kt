/*
 * Backs a numeric input field whose text is held in a MutableStateFlow seeded from the rounded
 * default amount. setText overwrites that text, and clampedValue parses it and raises it to the
 * minimum. The composable builders render the number and a speed-unit suffix. writeToParcel and
 * Creator must use the same field order, with fallback stored as a presence flag followed by its
 * value.
 */
package app.numberfield

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import app.compose.image.ComposeImage
import app.drawing.styledText
import app.math.round
import app.session.ConfigHolder
import app.theme.ColorSchemeFactory
import app.ui2.TextSizes
import app.util.helpers.nullIfBlank
import com.norvirio.android.R
import app.result.unitLabel
import kotlinx.coroutines.flow.MutableStateFlow

class NumberField(
  /** The default amount seen on the number field. */
  val amount: Double,
  /** The minimal amount possible to be inserted. */
  val minimum: Double,
  val fallback: Double?
) : SyncSource {

  override val textState = MutableStateFlow(round(amount).toString())

  override val leadingIcon: ComposeImage? = null
  override val trailingIcon: ComposeImage? = null

  override val styleAttr = R.attr.fieldTextNumber

  override fun setText(fromText: String) {
    textState.value = fromText
  }

  override fun onAttach(activity: Activity) {}
  override fun onDetach(activity: Activity) {}

  // The parsed text, raised to the minimum; null when the text is not a number.
  override fun clampedValue() =
    textState.value.toDoubleOrNull()?.let { number -> if (number > minimum) number else minimum }

  override fun bindText(withText: String) = @Composable {
    // Text that is not a whole number, such as "12.5" or blank text, falls back to the rounded
    // default and so takes the default colour.
    val number = withText.toIntOrNull() ?: round(amount)
    val color =
      when (number == round(amount)) {
        true -> ColorSchemeFactory.LocalColorScheme.current.text.secondary
        false -> ColorSchemeFactory.LocalColorScheme.current.text.primary
      }
    val textSize = SpanStyle(
      color = color,
      fontSize = TextSizes.textSize36,
    )

    // Blank text renders the rounded default instead of an empty field.
    withText.nullIfBlank()?.let { value ->
      value.styledText(textSize)
    } ?: round(amount).toString().styledText(textSize)
  }

  override fun content() = @Composable {
    val profile = ConfigHolder.profileLazy.value
    " ".plus(profile.speedUnit.unitLabel()).styledText(
      SpanStyle(
        color = ColorSchemeFactory.LocalColorScheme.current.text.secondary,
        fontSize = TextSizes.textSize36
      )
    )
  }

  override fun describeContents(): Int = 0

  /**
   * A null fallback writes 0 alone, otherwise 1 followed by the value; createFromParcel reads them
   * in this same order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = out.run {
    writeDouble(amount)
    writeDouble(minimum)

    if (fallback == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeDouble(fallback)
    }
  }

  class Creator : Parcelable.Creator<NumberField> {
    override fun createFromParcel(inParcel: Parcel) = NumberField(
      amount = inParcel.readDouble(),
      minimum = inParcel.readDouble(),
      fallback = inParcel.let { parcel ->
        val isNull = parcel.readInt()
        when (isNull == 0) {
          true -> null
          else -> parcel.readDouble()
        }
      }
    )

    override fun newArray(size: Int) = arrayOfNulls<NumberField>(size)
  }

  companion object {
    /**
     * Android looks up this static field to rebuild instances from a Parcel.
     */
    @JvmField val CREATOR: Parcelable.Creator<NumberField> = Creator()
  }
}
