package app.theme

/** The icons a rating step's ribbon can show. */
enum class RibbonIcon { Magnifier, QualityRibbon }
