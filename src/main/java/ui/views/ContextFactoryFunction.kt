/*
 * Adapts a NativeAdComponentFactory to a function from Context to UiComponent by passing invoke
 * straight through to it.
 */
package ui.views

import ad.view.NativeAdComponentFactory
import android.content.Context

internal class ContextFactoryFunction(private val f: NativeAdComponentFactory) : (Context) -> UiComponent {
    override fun invoke(ctx: Context): UiComponent = f.invoke(ctx)
}
