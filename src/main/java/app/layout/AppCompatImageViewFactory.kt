/*
 * Exposes the three-argument AppCompatImageView constructor as a factory function value.
 */
package app.layout

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

internal val AppCompatImageViewFactory: (Context, AttributeSet?, Int) -> AppCompatImageView = ::AppCompatImageView
