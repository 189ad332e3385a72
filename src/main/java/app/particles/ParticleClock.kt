/*
 * Holds a mutable millisecond timestamp and a float accumulator, both starting at zero.
 */
package app.particles

class ParticleClock {
    var timestampMillis: Long = 0L
    var accumulator: Float = 0f
}
