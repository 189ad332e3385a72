/*
 * Exposes the three-argument TextInputLayout constructor as a factory function value.
 */
package app.layout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

internal val TextInputLayoutFactory: (Context, AttributeSet?, Int) -> TextInputLayout = ::TextInputLayout
