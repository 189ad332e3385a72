package filter

/** Lowest discount tier a promotion filter shows, from any discount up to 20 %. */
enum class PromotionThreshold { Any, Five, Ten, Fifteen, Twenty }
