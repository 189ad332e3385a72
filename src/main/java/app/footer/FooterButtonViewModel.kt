/*
 * One footer button: label string resource, optional right icon resource, and style.
 */
package app.footer

data class FooterButtonViewModel(
    val text: Int,
    val iconRight: Int?,
    val styleButton: StyleButton,
)
