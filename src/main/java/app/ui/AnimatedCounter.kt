/*
 * Shows the current counter value through the content lambda and slides items between values when
 * the count changes. A remembered list holds one item per value on screen. Each item animates its
 * offset from a shared transition whose target is the count. A rebuild happens when the count
 * changes, and values that are no longer current are dropped once the transition settles.
 */
package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateOffset
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import utils.ScreenUtils

/**
 * Отображает content для значения счетчика; при смене значения
 * элементы сдвигаются с анимацией, заданной animationSpec.
 */
@Composable
fun AnimatedCounter(
    modifier: Modifier = Modifier,
    count: Int,
    animationSpec: FiniteAnimationSpec<Offset> = tween(500),
    content: @Composable (Int) -> Unit
) {
    // prevCount is overwritten in the same composition, so span compares only with the count of
    // the last composition: going from 5 to 3 gives -1, while going from 3 to 5, or keeping the
    // same count, gives 1.
    var prevCount by remember { mutableStateOf(count) }
    val span: Int = if (prevCount > count) -1 else 1
    prevCount = count
    val animatedContent = remember {
        mutableStateListOf<SlideInOutAnimationState<Int>>()
    }
    val transitionState = remember { MutableTransitionState(count) }
    // This is read before the target is reassigned, so it is true only in the composition where
    // count first differs from the transition target.
    val countChanged = count != transitionState.targetState
    transitionState.targetState = count
    val transition = updateTransition(transitionState = transitionState, label = "")
    val screenWidth = ScreenUtils.screenWidth.toFloat()

    /**
     * Пересоздает элементы анимации каждый раз
     * при изменении счетчика.
     */
    if (countChanged || animatedContent.isEmpty()) {
        // Keys already shown are kept so the outgoing value stays in the list while it slides
        // away; count is added only when absent, which keeps keys unique for key().
        val minContent = animatedContent.map { it.key }.toMutableList()

        if (!minContent.contains(count)) {
            minContent.add(count)
        }

        animatedContent.clear()

        minContent.mapTo(animatedContent) { key ->
            SlideInOutAnimationState(key) {
                // An item rests at (0, 0) only when the transition state equals its key, and sits
                // at (width, width) otherwise.
                val offsetVec = transition.animateOffset(
                    transitionSpec = { animationSpec },
                    targetValueByState = {
                        if (it == key) Offset(0f, 0f) else Offset(screenWidth, screenWidth)
                    }
                )

                val layerBlock: GraphicsLayerScope.() -> Unit =
                    remember(transition, key, span, offsetVec) {
                        {
                            // Translation is set only while the transition is running; once it has
                            // settled, only clipping applies.
                            if (transition.targetState != transition.currentState) {
                                // The shift follows the offset, so with span 1 and an offset
                                // of 100 the translation is -100.
                                translationX = -span * offsetVec.value.x
                                translationY = -span * offsetVec.value.y
                            }
                            clip = true
                        }
                    }

                Box(
                    modifier = modifier.graphicsLayer(layerBlock)
                ) {
                    content(key)
                }
            }
        }
    } else {
        // Когда переход завершен, убираем элементы прежних значений
        if (transitionState.currentState == count)
            // Removal waits until currentState reaches count, so outgoing items finish their slide
            // before they disappear.
            animatedContent.removeAll { it.key != count }
    }

    Box(
        modifier = modifier
    ) {
        // key(it.key) ties each item's composition and remembered animation to its value, so this
        // holds even when the list is rebuilt.
        animatedContent.forEach {
            key(it.key) {
                it.content()
            }
        }
    }
}
