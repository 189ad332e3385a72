package app.garrotia

import analytics.AnalyticsEvent
import app.usecases.RemoteConverterHolder

class PinListStore(val repository: RemoteConverterHolder) : AnalyticsEvent(0) {
    /**
     * Untyped and not thread-safe; callers must know what they store.
     */
    val items = arrayListOf<Any>()
}
