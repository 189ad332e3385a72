package app.model

/** Whether a pool takes reservations, looked up by the API's [id]. */
enum class ReservationOption(val id: Long)
