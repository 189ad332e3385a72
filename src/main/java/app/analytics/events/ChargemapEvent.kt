package app.analytics.events

/** The marketing events screens raise through EventTracker. */
enum class ChargemapEvent { Chargemap_Pass_Rationale }
