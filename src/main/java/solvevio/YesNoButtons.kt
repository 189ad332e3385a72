/*
 * Supplies SolveVio's two ReportButtonVM presets: a green check with the yes label and a red close
 * with the no label. Both are composable because the tint is read from the current color scheme.
 */
package solvevio

import androidx.compose.runtime.Composable
import app.theme.ColorSchemeFactory
import com.norvirio.android.R

class YesNoButtons {
    companion object {
        @Composable
        fun no() = ReportButtonVM(
            text = R.string.generic_no,
            image = R.drawable.design_ic_close_circle_out,
            tint = ColorSchemeFactory.lazyColorScheme.current.red.main
        )

        @Composable
        fun yes() = ReportButtonVM(
            text = R.string.generic_yes,
            image = R.drawable.design_ic_check_circle_out,
            tint = ColorSchemeFactory.lazyColorScheme.current.green.main
        )
    }


}
