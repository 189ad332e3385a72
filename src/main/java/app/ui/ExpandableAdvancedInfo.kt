/*
 * Shows a tappable header row between two dividers, with the advanced-information label and a
 * chevron on each side, and reveals the caller's content under it when tapped. Tapping the row
 * flips a local expanded flag. That flag drives three things: both chevrons turn through a 300 ms
 * linear rotation, and the content slides open from the top or shrinks closed. The flag lives only
 * in this composable, so callers cannot read or set it.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvirio.android.R
import app.ui2.FontSizes
import app.ui2.TextSizes
import app.theme.ColorScheme
import app.compose.image.ComposeImageResourceColored

/**
 * Expands the caller's modifier only onto the outer column; the header and both chevrons use their
 * own fixed modifiers.
 */
@Composable
fun ExpandableAdvancedInfo(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Starts collapsed on every new entry into composition, since remember keeps the flag only
    // while this call stays composed; collapsed gives a 180° chevron rotation and expanded gives
    // 0°.
    var expanded by remember { mutableStateOf(false) }

    // Animation for the arrow rotation
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 0f else 180f,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        Divider(color = colorResource(R.color.dsGray200))
        // The whole row is the tap target, so tapping either chevron or the label toggles the
        // section.
        Row(
            modifier = Modifier
                .clickableRipple { expanded = !expanded },
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // Both chevrons share the one rotation value and turn together; padding is applied
            // inside the 30 dp size, so the icon itself is drawn smaller than 30 dp.
            ImageContent(
                Modifier
                    .size(30.dp)
                    .padding(start = 8.dp)
                    .rotate(rotation),
                Modifier.fillMaxSize(),
                ComposeImageResourceColored(R.drawable.design_ic_chevron_down) { ColorScheme.text }
            )
            // The weight gives the label all width left over after the two chevrons, which keeps
            // it centred between them.
            Text(
                text = stringResource(R.string.vellevik_advanced_information),
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = FontSizes.medium,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = TextSizes.interFamily
                ).copy(color = ColorScheme.text)
            )
            ImageContent(
                Modifier
                    .size(30.dp)
                    .padding(end = 8.dp)
                    .rotate(rotation),
                Modifier.fillMaxSize(),
                ComposeImageResourceColored(R.drawable.design_ic_chevron_down) { ColorScheme.text }
            )

        }

        Divider(color = colorResource(R.color.dsGray200))

        // Expandable content with animation
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(expandFrom = Alignment.Top),
            exit = shrinkVertically()
        ) {
            // The content is composed only while it is visible or still animating out.
            content()
        }
    }
}
