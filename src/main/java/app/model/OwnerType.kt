package app.model

/** Who owns a pool, looked up by the API's [id]. */
enum class OwnerType(val id: Long) {
    Network(1),
    Peer(2),
    ThirdParty(3),
    Unknown(0)
}
