/*
 * Backs a text input for a vehicle's reference consumption. The starting value becomes the
 * editable text, setText replaces that text as the user types, and clampedValue reads it back as a
 * number. It has no icons, no attach work and style 0, and content adds the unit suffix.
 */
package app.routeplanner

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.compose.image.ComposeImage
import app.numberfield.SyncSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The input of a vehicle's reference consumption, in kWh per 100 km: 18.5 shows as 18.5; a value that is no positive number gives none. */
@Parcelize
class ConsumptionField(val value: Double) : SyncSource {

    /**
     * This is not parcelled, so a restored field rebuilds its text from value and loses any
     * unsaved typing.
     */
    @IgnoredOnParcel
    override val textState = MutableStateFlow(value.toBigDecimal().stripTrailingZeros().toPlainString())
    override val leadingIcon: ComposeImage? get() = null
    override val trailingIcon: ComposeImage? get() = null
    override val styleAttr get() = 0

    override fun setText(fromText: String) {
        textState.value = fromText
    }

    override fun onAttach(activity: Activity) {}
    override fun onDetach(activity: Activity) {}

    /**
     * A comma works as the decimal separator: "18,5" gives 18.5, while "0", "-3" or "abc" give
     * null.
     */
    override fun clampedValue() = textState.value.replace(',', '.').toDoubleOrNull()?.takeIf { it > 0 }

    override fun bindText(withText: String): @Composable () -> AnnotatedString = { AnnotatedString(withText) }

    override fun content(): @Composable () -> AnnotatedString = { AnnotatedString(" kWh/100 km") }
}
