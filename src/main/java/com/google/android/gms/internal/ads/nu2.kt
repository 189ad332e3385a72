package com.google.android.gms.internal.ads

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

/**
 * Not Google Ads code: Ktor's URLBuilderKt static that the shrinker moved into this class.
 */
object nu2 {
    /** `builder.appendPathSegments(segments)`. */
    @JvmStatic
    fun g(builder: URLBuilder, segments: List<String>): URLBuilder = builder.appendPathSegments(segments)
}
