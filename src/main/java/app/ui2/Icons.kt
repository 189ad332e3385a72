package app.ui2

import androidx.compose.foundation.shape.RoundedCornerShape

object Icons {
    /**
     * The two icon sizes differ only in the argument to RoundedCornerShape, 12 here.
     */
    fun iconSmall(): RoundedCornerShape {
        return RoundedCornerShape(12)
    }

    /**
     * Same factory as iconSmall but with 8; each call builds a new instance.
     */
    fun iconMedium(): RoundedCornerShape {
        return RoundedCornerShape(8)
    }
}
