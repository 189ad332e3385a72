/*
 * Exposes the three-argument TextInputEditText constructor as a factory function value.
 */
package app.layout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText as CustomView

internal val CustomViewFactory: (Context, AttributeSet?, Int) -> CustomView = ::CustomView
