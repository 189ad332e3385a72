/*
 * Exposes the one-argument Context constructor of ConstraintLayout as a factory function value.
 */
package app.layout

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout as ConstraintSetView

internal val ConstraintSetViewFactory: (Context) -> ConstraintSetView = ::ConstraintSetView
