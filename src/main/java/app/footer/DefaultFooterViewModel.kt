/*
 * Footer button models; a null secondButton makes FooterView draw one button.
 */
package app.footer

data class DefaultFooterViewModel(
    val firstButton: FooterButtonViewModel,
    val secondButton: FooterButtonViewModel?,
)
