/*
 * Exposes the three-argument AppCompatTextView constructor, imported as ConstraintView, as a
 * factory function value.
 */
package app.layout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView as ConstraintView

internal val ConstraintViewFactory: (Context, AttributeSet?, Int) -> ConstraintView = ::ConstraintView
