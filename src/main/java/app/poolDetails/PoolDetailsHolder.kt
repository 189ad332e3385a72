/*
 * Holds a pool details loader on an analytics event base built with 0.
 */
package app.poolDetails

import app.pool2.PoolDetailsLoader

internal class PoolDetailsHolder(
    private val loader: PoolDetailsLoader
) : analytics.AnalyticsEvent(0)
