package app.ui.pooling

import android.view.View
import androidx.core.view.allViews
import com.norvirio.android.R

/**
 * Calls [PoolingContainerListener.onRelease] for all listeners on this view's hierarchy.
 */
fun View.dispatchRelease() {
    // allViews includes this view itself, so its own listeners are released along with every
    // descendant's.
    allViews.forEach {
        // Reading listeners this way also attaches an empty holder to any view that had none.
        val listeners = it.getOrCreateListenerHolder().listeners
        // Walks the list from the end, so listeners registered last are released first.
        for (index in listeners.indices.reversed()) {
            listeners[index].onRelease()
        }
    }
}

/**
 * Retrieves an existing [PoolingContainerListenerHolder] from this [View] or creates and sets a new one.
 */
fun View.getOrCreateListenerHolder(): PoolingContainerListenerHolder {
    // The cast fails if another object was stored under this tag id.
    val existingHolder = getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
    if (existingHolder != null) {
        return existingHolder
    }
    return PoolingContainerListenerHolder().also {
        // Stored in the view's tag, so later calls on the same view return this same holder.
        setTag(R.id.pooling_container_listener_holder_tag, it)
    }
}
