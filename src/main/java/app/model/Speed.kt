package app.model

/**
 * Charging speed class of a pool, as the API's speed slug names it; an unknown slug maps to
 * [Unknown].
 */
enum class Speed(val key: String) {
    Normal("normal"),
    MidAccelerated("midaccelerated"),
    Accelerated("accelerated"),
    Fast("fast"),
    Unknown("unknown"),
}

/** The pool mappers name the speed class this way. */
typealias ChargeSpeed = Speed
