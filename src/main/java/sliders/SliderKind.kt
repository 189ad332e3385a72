package sliders

/** The specific ratings of a pool, in the order of the sliders of the rating wizard. */
enum class SliderKind { Cleanliness, Safety, Functional, Overall }
