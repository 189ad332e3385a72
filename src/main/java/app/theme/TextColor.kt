/*
 * Stores three text colours and derives most other text roles from them, so editing primary,
 * secondary or a status colour recolours every alias reading it. Grouped helpers such as labels,
 * body and caption wrap this instance anew on each read.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Text colours: primary and secondary copy, and one colour for each status.
 */
data class TextColor(
    val primary: Color,
    val secondary: Color,
    val status: TextStatus,
) {
    val heading: Color get() = primary
    val detail: Color get() = primary
    val color1: Color get() = primary
    val inverse: Color get() = primary
    val tertiary: Color get() = secondary
    val hint: Color get() = secondary
    val labels get() = TextColorLabels(this)
    val google get() = TextColorGoogle(this)
    val facebook get() = TextColorFacebook(this)
    val sectionTitle: Color get() = primary
    val alert: Color get() = status.negative
    val body get() = TextColorBody(this)
    val caption get() = TextColorCaption(this)
    /**
     * onAccent returns the shared object, which reads none of these colours.
     */
    val onAccent get() = TextColorOnAccent
    data class TextStatus(
        val negative: Color,
        val neutral: Color,
        val positive: Color,
        val warning: Color,
    ) {
        val available: Color get() = positive
        val outOfService: Color get() = negative
    }
}
