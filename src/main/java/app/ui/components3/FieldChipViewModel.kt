package app.ui.components3

import app.ui.field.FieldIcon

/** What a picker field shows: its text, or its hint while empty. */
interface PickerValue {
    val hint: String?
    val text: String
}

/** A picker field showing [title], with [icon] at its end (e.g. while the place loads). */
data class FieldChipViewModel(val title: String?, val icon: FieldIcon? = null, override val hint: String? = null) : PickerValue {
    override val text get() = title.orEmpty()
}
