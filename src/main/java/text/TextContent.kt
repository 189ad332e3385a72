package text

/** Styled text as the screens pass it around: Compose's AnnotatedString. */
typealias TextContent = androidx.compose.ui.text.AnnotatedString
