/*
 * Resolves particle spawn points against the canvas bounds and draws random factors, with one
 * shared Random instance serving both.
 */
package app.particles

import android.graphics.Rect
import java.util.Random
import l40.e_2
import l40.f_2

class ParticleEmitter(
    val emitterConfig: ParticleClock,
    val scale: Float,
) : a50.c_2() {

    val random: Random = Random()
    var spawnTimer: Float = 0f
    var spawnInterval: Float = 0f
    fun resolveSpawnPoint(sp: e_2, canvasBounds: Rect): e_2.a_2 {
        return when (sp) {
            is e_2.c_2 -> {
                val start = resolveSpawnPoint(sp.a, canvasBounds)
                val end = resolveSpawnPoint(sp.b, canvasBounds)
                // Random point between the two resolved positions
                val x = (end.a - start.a) * random.nextFloat() + start.a
                // y takes its own random draw, independent of x, so the point can land anywhere in
                // the box spanned by start and end. For example, start (0,0), end (100,50) and
                // draws 0.5 and 0.2 give (50,10).
                val y = (end.b - start.b) * random.nextFloat() + start.b
                e_2.a_2(x, y)
            }
            is e_2.b_2 -> e_2.a_2(canvasBounds.width() * sp.a.toFloat(), canvasBounds.height() * sp.b.toFloat())
            is e_2.a_2 -> e_2.a_2(sp.a, sp.b)
        }
    }
    /**
     * The result is b offset by up to c times b in either direction. For example, b = 10 and c =
     * 0.2 yield values from 8 up to just under 12.
     */
    val f_2.factor: Float
        get() {
            if (!a) return 0f
            val result = random.nextFloat() * 2f - 1f
            return b + b * c * result
        }
}
