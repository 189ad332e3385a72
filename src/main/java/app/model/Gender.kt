package app.model

/** The picker's name for the user's gender, which the model declares as [Duration]. */
typealias Gender = Duration
