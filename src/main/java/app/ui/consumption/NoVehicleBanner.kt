/*
 * Shows a tappable card, wrapped in contentSurface, telling the user no vehicle is set: a bordered
 * car icon, a bold label and a forward chevron sit in one row. The click covers the whole column
 * and is forwarded to the optional onClick.
 */
package app.ui.consumption

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.surface.contentSurface
import app.theme.LocalColor
import app.ui.clickableRipple
import app.ui2.Shapes
import app.ui2.TextSizes
import app.ui2.Typography
import com.norvirio.android.R

@Composable
fun NoVehicleBanner(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) = contentSurface(modifier) {
    // The click modifier always gets a handler; a missing onClick simply does nothing
    val handleClick: () -> Unit = remember(onClick) { { onClick?.invoke() } }
    // The ripple click is on the column, so a tap anywhere on the icon, label or chevron counts.
    Column(
        modifier = Modifier.clickableRipple(onClick = handleClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding on both sides of the border leaves 8dp outside the rounded outline and 8dp
            // between it and the icon, so the framed area is 36 + 8 + 8 = 52dp square and the
            // whole box is 68dp.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .border(1.dp, LocalColor.current.colors.border, Shapes.small())
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.design_ic_car),
                    contentDescription = "",
                    modifier = Modifier.size(36.dp),
                    tint = LocalColor.current.colors.icon
                )
            }

            // weight(1f) gives the label all the width left after the icon box and the chevron, so
            // long text wraps instead of pushing the chevron off the row; the end padding keeps
            // 16dp before the chevron.
            Text(
                text = stringResource(R.string.generic_no_vehicle),
                modifier = Modifier
                    .padding(start = 8.dp, end = 16.dp)
                    .weight(1f),
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontFamily = Typography.interFamily,
                    fontSize = TextSizes.textSize15,
                    color = LocalColor.current.colors.textContrast
                )
            )
            Icon(
                painter = painterResource(id = R.drawable.design_ic_chevron_forward),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
                tint = colorResource(id = R.color.dsGray700)
            )
        }
    }
}
