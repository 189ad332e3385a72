package app.ui

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Defines a range for supporting font size sizes.
 *
 * @constructor Creates a new FontSizeRange.
 * @param min Defines the smallest supported font size.
 * @param max Defines the largest supported font size.
 */
class FontSizeRange(min: TextUnit, max: TextUnit) {
    val min = min
    val max = max

    /**
     * Defines the step for supporting font size sizes.
     */
    val step: TextUnit = DefaultStep

    /**
     * Step is part of equality even though every instance gets the same default step.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontSizeRange) return false

        if (min != other.min) return false
        if (max != other.max) return false
        if (step != other.step) return false

        return true
    }

    override fun hashCode(): Int {
        var result = min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + step.hashCode()
        return result
    }

    override fun toString(): String {
        return "FontSizeRange(min=$min, max=$max, step=$step)"
    }

    companion object {
        private val DefaultStep = 1.sp
    }

    init {
        // The check runs after the properties are set, so the message can print the rejected
        // values. Equal bounds are rejected too.
        require(min < max) { "min should be less than max, $this" }
        require(step.value > 0) { "step should be greater than 0, $this" }
    }
}
