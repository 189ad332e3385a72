package app.layout

import android.content.Context

/**
 * Constructor reference, so every call returns a new ConstraintSetView.
 */
internal val ConstraintSetViewFactory: (Context) -> ConstraintSetView = ::ConstraintSetView
