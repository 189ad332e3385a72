/*
 * Draws the card for one contribute-sheet type. CHARGE is tested explicitly and every other value
 * takes the report branch. Colours come from LocalColorScheme, so the card follows the current
 * theme.
 */
package chargepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import theme.LocalColorScheme

/** One choice of the contribute sheet: a card with the type's icon and name; a tap hands the type back. */
@Composable
fun ChargeTypeButton(modifier: Modifier, type: CommunityButtonType, onClicked: (CommunityButtonType) -> Unit) {
    // Modifier order matters here. clip comes before background and clickable, so both the fill
    // and the touch ripple keep the 12 dp rounded corners. padding comes last, so the 16 dp inset
    // sits inside the tappable area.
    Column(
        modifier
            .clip(RoundedCornerShape(12.dp))
            .background(LocalColorScheme.current.background.default)
            .clickable { onClicked(type) }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only CHARGE gets design_ic_car_charging; any other type, REPORT included, gets
        // design_ic_flag_out. The null content description leaves it to the label below to name
        // the card.
        Icon(
            painterResource(if (type == CommunityButtonType.CHARGE) R.drawable.design_ic_car_charging else R.drawable.design_ic_flag_out),
            null,
            Modifier.size(32.dp),
            LocalColorScheme.current.accentColors.main,
        )
        // REPORT's label is the singular form of the generic_report plural, because the quantity
        // is 1. CHARGE uses the check-in action string.
        Text(
            if (type == CommunityButtonType.CHARGE) stringResource(R.string.generic_actions_checkin) else pluralStringResource(R.plurals.generic_report, 1),
            color = LocalColorScheme.current.text.primary,
            textAlign = TextAlign.Center,
        )
    }
}
