package app.model

/**
 * The charge speed class of a pool; serialized is the name the API and the pool icons use
 * ("normal", "midaccelerated", "accelerated", "fast").
 */
enum class Speed(val serialized: String) {
    Normal("normal"),
    MidAccelerated("midaccelerated"),
    Accelerated("accelerated"),
    Fast("fast"),
}
