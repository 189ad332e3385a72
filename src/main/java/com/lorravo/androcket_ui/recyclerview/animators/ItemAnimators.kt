package com.lorravo.androcket_ui.recyclerview.animators

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** Items come in by fading in, the default add animation. */
class FadeItemAnimator : DefaultItemAnimator()

/** Items come in sliding from their left, one width away. */
class SlideItemAnimator : EnterItemAnimator({ it.translationX = -it.width.toFloat() })

/** Items come in growing from nothing. */
class ScaleItemAnimator : EnterItemAnimator({ it.scaleX = 0f; it.scaleY = 0f })

/** Puts an added item in its start state, then animates it back to its place and size. */
abstract class EnterItemAnimator(private val start: (View) -> Unit) : DefaultItemAnimator() {
    private val runningAdds = mutableSetOf<RecyclerView.ViewHolder>()

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        start(view)
        runningAdds.add(holder)
        view.animate().translationX(0f).scaleX(1f).scaleY(1f).setDuration(addDuration)
            .withEndAction { if (runningAdds.remove(holder)) dispatchAddFinished(holder) }.start()
        return false
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        item.itemView.apply { translationX = 0f; scaleX = 1f; scaleY = 1f }
        if (runningAdds.remove(item)) dispatchAddFinished(item)
        super.endAnimation(item)
    }
}
