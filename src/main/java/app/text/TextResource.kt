package app.text

/** The invoice screen's name for a label given by its string resource. */
typealias TextResource = text.FormatText
