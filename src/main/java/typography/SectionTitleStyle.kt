package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui2.TextSizes
import app.ui2.Typography

/** The style of a section's title in the station editor (the caller sets its colour). */
@Composable
fun sectionTitleStyle(): TextStyle = TextStyle(fontSize = TextSizes.labelSmall, fontWeight = FontWeight.Bold, fontFamily = Typography.fontFamily)
