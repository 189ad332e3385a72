package cytatra

/** A station of the edited pool, as its charge section sees it. */
object PoolStation {
    /** Whether charging at the station is free or paid. */
    enum class AuthType { Free, Paid }
}
