package app.ui.field

/** The rules a form field follows beside its text (its style, the validator of a picker). */
interface FieldModel

/** The plain text field's rules. */
object FieldStyles : FieldModel
