/*
 * Composable renderers for distance and speed unit choices. Each draws the unit's label as size-17
 * primary text in regular weight. Each sets a test tag chosen by matching the unit's name string.
 */
package app.account.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.result.DistanceUnit
import app.result.SpeedUnit
import app.semantics.testTag
import app.testing.TestTag
import app.theme.lazyColorScheme
import app.ui2.TextSizes
import app.ui2.interFamily
import app.result.unitLabel

/**
 * Distance labels come from getLabel(). A unit named "Kilometers" gets TestTag.KM.tag and one
 * named "Miles" gets TestTag.MI.tag. Any other name gets an empty tag string, so renaming a unit
 * silently drops its tag.
 */
internal val distanceUnitLambda: @Composable (DistanceUnit) -> Unit = { unit ->
    Text(
        text = unit.getLabel(),
        modifier = Modifier.testTag(
            when (unit.name) {
                "Kilometers" -> TestTag.KM.tag
                "Miles" -> TestTag.MI.tag
                else -> ""
            },
        ),
        style = TextStyle(
            color = lazyColorScheme.current.content.primary,
            fontSize = TextSizes.textSize17,
            fontWeight = FontWeight.Normal,
            fontFamily = interFamily,
        ),
    )
}

/**
 * Same name-based tagging as distance units; any unit other than the two listed gets an empty tag,
 * and its label comes from unitLabel() rather than a getter on the unit.
 */
internal val speedUnitLambda: @Composable (SpeedUnit) -> Unit = { unit ->
        Text(
            text = unit.unitLabel(),
            modifier = Modifier.testTag(
            when (unit.name) {
                "KilometersPerHour" -> TestTag.KMHR.tag
                "MilesPerHour" -> TestTag.MIHR.tag
                else -> ""
            }),
            style = TextStyle(
                color = lazyColorScheme.current.content.primary,
                fontSize = TextSizes.textSize17,
                fontWeight = FontWeight.Normal,
                fontFamily = interFamily,
            )
        )
}
