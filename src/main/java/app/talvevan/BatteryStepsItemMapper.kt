/*
 * Builds the battery steps row, showing the stored minimum energy fraction as a whole percentage.
 */
package app.talvevan

import app.ui.InputLabelledViewModel
import com.norvirio.android.R
import text.FormatText

object BatteryStepsItemMapper : (Float) -> InputLabelledViewModel {
    override fun invoke(floatValue: Float): InputLabelledViewModel {
        // Scaling by 100 and then toInt truncates, so 0.157 becomes 15.7 and then "15 %".
        return InputLabelledViewModel(
            icon = null,
            text = FormatText(R.string.minimum_battery_charging_steps),
            value = (floatValue * 100).toInt().toString().plus(" %"),
        )
    }
}
