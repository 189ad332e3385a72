package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Takes clicks over the card's whole area, the ripple clipped to the card's rounded corners. */
fun Modifier.cardClickable(onClick: () -> Unit): Modifier = clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick)
