/*
 * Hosts Android ad views inside Compose. LifecycleAwareView builds a view once from a factory and
 * keeps it across recompositions. It also tracks whether the host lifecycle has stopped. AdUI and
 * NativeAdUI supply factories: AdUI builds a rounded native ad container and NativeAdUI builds a
 * text ad view, and each binds the ad model, listener and stop flag. AdViewHost exposes AdUI again
 * under an object name.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView as View
import androidx.lifecycle.Lifecycle
import app.core2.FourCornerRadiusShape
import app.drawing.ViewUtils
import ui.views.ComponentRenderer
import ui.views.ComponentViewFunction
import ui.views.ContextFactoryFunction
import ui.views.ContextViewManager
import ui.views.LayoutParamsNoOp
import app.injection2.createComponent
import ad.view.AdUiListener
import ad.view.AdViewModel2
import ad.view.NativeAdComponent
import ad.view.NativeAdComponentFactory
import ad.view.TextAdComponent
import app.ui.clip.RoundedView
import app.ui2.Dimensions

@Composable
fun LifecycleAwareView(
    modifier: Modifier = Modifier,
    factory: (Context, Boolean) -> View
) {
    // Plain local, not Compose state, so changing it never triggers recomposition.
    var hasStopped = false
    val context = LocalContext.current
    // Runs only on first composition, so the factory receives hasStopped as false; the Boolean is
    // passed by value, so later lifecycle events never reach the built view through it.
    val view = remember {
        factory(context, hasStopped).apply {
            ViewUtils.setFullWidthHeight(this, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    // Tracks whether the host lifecycle has been stopped or destroyed
    val observer = remember(view) {
        // The callback sets the flag true on ON_STOP or ON_DESTROY and back to false on any other
        // event, such as ON_START.
        LifecycleEventForwarder(view) { _, event ->
            hasStopped = event == Lifecycle.Event.ON_STOP ||
                    event == Lifecycle.Event.ON_DESTROY
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle so a new owner gets the observer and the old one loses it; onDispose
    // also removes it when this leaves composition.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    // Hands back the remembered view instead of building one, and the empty update means
    // recomposition changes nothing on it.
    View(
        factory = { view },
        modifier = modifier,
        update = {}
    )
}

@Composable
fun AdUI(
    modifier: Modifier = Modifier,
    ad: AdViewModel2,
    listener: AdUiListener
) {
    // Four equal corner radii give the container uniform rounded corners matching the dialog
    // radius.
    LifecycleAwareView(modifier) { context, stopped ->
        RoundedView(
            context,
            FourCornerRadiusShape(
                Dimensions.dialogRadius,
                Dimensions.dialogRadius,
                Dimensions.dialogRadius,
                Dimensions.dialogRadius
            )
        ).apply {
            // The component's init block binds the ad model and listener with the stop flag the
            // factory received.
            addComponent(
                createComponent<NativeAdComponent>(
                    this,
                    -1,
                    ContextFactoryFunction(NativeAdComponentFactory),
                    ComponentViewFunction,
                    { bind(ad, listener, stopped) },
                    true
                ),
                -1, ViewGroup.LayoutParams.WRAP_CONTENT,
                LayoutParamsNoOp
            )
            ViewUtils.setFullWidthHeight(this, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}

@Composable
fun NativeAdUI(
    modifier: Modifier = Modifier,
    ad: AdViewModel2,
    listener: AdUiListener
) {
    LifecycleAwareView(modifier) { context, stopped ->
        TextAdComponent(context).also {
            // Renders the component first, then binds the ad; the component's view is what the
            // factory returns.
            ComponentRenderer.render(it, ContextViewManager(context, context))
            it.bind(ad, listener, stopped)
        }.view
    }
}

/** The ad views, called as AdViewHost.AdUI(...). */
object AdViewHost {
    /**
     * Forwards to the top-level AdUI, passing adModel as its ad argument.
     */
    @Composable
    fun AdUI(modifier: Modifier = Modifier, adModel: AdViewModel2, listener: AdUiListener) = app.ui.AdUI(modifier, adModel, listener)
}
