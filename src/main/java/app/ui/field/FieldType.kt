package app.ui.field

/**
 * What a form field takes, which sets its keyboard, its line count and whether it opens a picker.
 */
enum class FieldType {
    Text,
    Email,
    Number,
    Password,
    Picker,
    Multiline,
}
