package app.ui.components3

/** Reliability part of ScreenState: the pool's connection [type] and the outcomes of its last charges ([trackers], true = success). */
class ScreenStatus(val type: String, val trackers: List<Boolean>)

/** Counts part of ScreenState: charges and reports sent on the pool. */
class HttpRequestBuilder2(val chargeCount: Int, val reportCount: Int)
