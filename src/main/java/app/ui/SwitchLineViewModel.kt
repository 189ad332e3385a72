/*
 * Holds the state for one toggle line: the checked and enabled flags from ToggleState, an optional
 * leading icon, a composable producer of styled text and an accessibility identifier. equals and
 * hashCode use the same six fields, so equal lines hash alike.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.compose.image.ComposeImage

class SwitchLineViewModel(
    override val isChecked: Boolean,
    override val isEnabled: Boolean = true,
    val leadingIcon: ComposeImage? = null,
    val text:@Composable() ()->androidx.compose.ui.text.AnnotatedString,
    val accessibilityIdentifier: String? = null,
): ToggleState {
    /** A line whose [title] is already styled, switched on when [isOn]. */
    constructor(isOn: Boolean, title: androidx.compose.ui.text.AnnotatedString) : this(isChecked = isOn, text = { title })

    /**
     * Always false and not set by any constructor, yet it takes part in equals, hashCode and
     * toString.
     */
    val divider: Boolean = false

    /**
     * text prints the function object and not the string, because producing the string needs
     * composition.
     */
    override fun toString(): String {
        return "SwitchLineViewModel(" +
                "isChecked=$isChecked" +
                ", isEnabled=$isEnabled" +
                ", leadingIcon=$leadingIcon" +
                ", text=$text" +
                ", divider=$divider" +
                ", accessibilityIdentifier=$accessibilityIdentifier" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is SwitchLineViewModel) { return false }

        if (isChecked != other.isChecked) { return false }
        if (isEnabled != other.isEnabled) { return false }
        if (leadingIcon != other.leadingIcon) { return false }
        if (text != other.text) { return false }
        if (divider != other.divider) { return false }
        if (accessibilityIdentifier != other.accessibilityIdentifier) { return false }

        return true
    }

    override fun hashCode(): Int {
        var result = isChecked.hashCode()
        result = 31 * result + isEnabled.hashCode()
        // A null leadingIcon or accessibilityIdentifier adds 0, which matches the null-tolerant !=
        // checks in equals.
        result = 31 * result + (leadingIcon?.hashCode() ?: 0)
        result = 31 * result + text.hashCode()
        result = 31 * result + divider.hashCode()
        result = 31 * result + (accessibilityIdentifier?.hashCode() ?: 0)
        return result
    }
}
