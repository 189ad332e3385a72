/*
 * Builds the maximum speed row from a formatted speed string and the unit label for the user's
 * speed unit.
 */
package app.talvevan

import app.model.UserSettingsModel
import app.ui.InputLabelledViewModel
import com.norvirio.android.R
import app.result.unitLabel
import text.FormatText
import text.StringText
import text.Text

object MaxSpeedItemMapper : (UserSettingsModel, String) -> InputLabelledViewModel {
    override fun invoke(p1: UserSettingsModel, p2: String): InputLabelledViewModel {
        // The format argument is an empty StringText, so the number appears only in value; for
        // example, p2 "90" becomes "90 " followed by the unit label.
        return InputLabelledViewModel(
            icon = null,
            text = FormatText(R.string.route_max_speed, args = *arrayOf<Text>(StringText(value = ""))),
            value = "${p2.plus(" " + p1.speedUnit.unitLabel())}",
        )
    }
}
