/*
 * Immutable bubble data: three display strings and a click callback.
 */
package app.prireza

data class UIBubbleViewModel(
    val title: String,
    val content: String,
    val buttonText: String,
    val onClick: () -> Unit
) {
}
