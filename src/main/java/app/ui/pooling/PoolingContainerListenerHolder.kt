package app.ui.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * One holder per view; the listener list grows in registration order.
 */
class PoolingContainerListenerHolder {
    val listeners = ArrayList<PoolingContainerListener>()
}
