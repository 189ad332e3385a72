package image.request

import android.graphics.Bitmap
import android.os.Build
import coil.request.NullRequestDataException

/** Builds the options and the error results for requests. */
class RequestService(
    private val imageLoader: o6.h_2,
    private val bitmapPolicy: e7.o_2
) {

    /**
     * SDK 26 and 27 get e7.m_2. SDK 28 and up get e7.l_2(true). Older SDKs, or any SDK when
     * e7.c_2.a is set, get e7.l_2(false).
     */
    private val hardwareSupport: e7.j_2 =
        if (Build.VERSION.SDK_INT >= 26 && !e7.c_2.a) {
            if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                e7.m_2()
            } else {
                e7.l_2(true)
            }
        } else {
            e7.l_2(false)
        }

    /** Create the options for [request] at [size]. */
    fun options(
        request: z6.h_2,
        size: a7.g_2
    ): z6.l_2 {
        val requestedConfig = requestedConfig(request, size)
        // Falls back to the fixed value 4 when bitmapPolicy.d is off, ignoring request.M.
        val policy = if (bitmapPolicy.d) request.M else 4
        // Use FIT when either dimension is undefined.
        val scale = if (size.a == a7.a_2.b_2 || size.b == a7.a_2.b_2) {
            a7.f_2.FIT
        } else {
            request.z
        }
        // The flag passed after e7.d_2.a(request) is true only when request.r is set, request.l is
        // empty and the config is not ALPHA_8.
        return z6.l_2(
            request.a,
            requestedConfig,
            request.h,
            size,
            scale,
            e7.d_2.a(request),
            request.r && request.l.isEmpty() && requestedConfig != Bitmap.Config.ALPHA_8,
            request.s,
            request.f,
            request.n,
            request.o,
            request.A,
            request.K,
            request.L,
            policy
        )
    }

    /** Return the bitmap config that should be used for [request]. */
    private fun requestedConfig(request: z6.h_2, size: a7.g_2): Bitmap.Config {
        // Use ARGB_8888 if the list is set and the requested config is not one of the supported ones.
        return if (request.l.isNotEmpty() && request.g !in e7.f_2.a) {
            // A non-empty request.l forces ARGB_8888 unless request.g is one of e7.f_2.a.
            Bitmap.Config.ARGB_8888
        } else if (!e7.a_2.b(request.g) ||
            shouldFallbackConfig(request, request.g) && hardwareSupport.b(size)
        ) {
            // request.g is kept when e7.a_2.b rejects it, or when the fallback check and
            // hardwareSupport.b(size) both pass.
            request.g
        } else {
            // Every other case uses ARGB_8888.
            Bitmap.Config.ARGB_8888
        }
    }

    /** Returns true if [config] may be used for [request]. */
    private fun shouldFallbackConfig(request: z6.h_2, config: Bitmap.Config): Boolean {
        if (!e7.a_2.b(config)) return true
        if (!request.q) return false
        val target = request.c
        // A view that is attached but not hardware accelerated can't draw a hardware bitmap.
        if (target is b7.b_2 && target.view.run { isAttachedToWindow && !isHardwareAccelerated }) return false
        return true
    }

    companion object {
        fun errorResult(request: z6.h_2, throwable: Throwable): z6.e_2 {
            // A NullRequestDataException tries the H/G/J.l source first. Other throwables go
            // straight to the F/E/J.k source.
            val drawable = if (throwable is NullRequestDataException) {
                e7.d_2.b(request, request.H, request.G, request.J.l)
                    // Use the second drawable source if the first one can't be resolved.
                    ?: e7.d_2.b(request, request.F, request.E, request.J.k)
            } else {
                e7.d_2.b(request, request.F, request.E, request.J.k)
            }
            return z6.e_2(drawable, request, throwable)
        }
    }
}
