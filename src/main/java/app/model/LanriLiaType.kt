package app.model

/** Kind of a user's charge box: a domestic station or a connected cable. */
enum class LanriLiaType { Station, Cable }
