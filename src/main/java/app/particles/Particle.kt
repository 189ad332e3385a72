package app.particles

import n40.a_2
import n40.c_2

/**
 * Only the particle's state is held here; position, shape and acceleration use types defined
 * elsewhere.
 */
class Particle(
    val position: c_2,      // Posición inicial
    val lifetime: Int,
    val startSize: Float,
    val endSize: Float,
    val shape: a_2,      // Forma a dibujar
    var startTime: Long,        // Tiempo de inicio
    val fadeOut: Boolean,
    val acceleration: c_2,
    val drag: Float,
    val spin: Float,
    val gravity: Float,
    val wind: Float,
) {

    var rotation = 0f
    /**
     * Starts at startSize; endSize is kept for the size change over the lifetime.
     */
    var size = startSize
    var speed = 60f
    var rotationSpeed = 0f

    // Variables internas
    val velocity = c_2(0f, 0f)  // Velocity initialized to zero
    /**
     * Fixed downward pull of 0.02 per step, separate from the gravity parameter.
     */
    val gravityForce = c_2(0f, 0.02f)  // Gravity force
    var frame = 0           // Actual life frame
    var alpha = 255         // Alpha (transparency)
    /**
     * Once false, the particle is treated as finished.
     */
    var alive = true        // Flag to determine if the particle is alive
}
