package app.navigation

/** Stands for this process: state saved by another process carries another identity. */
object RouterIdentity {
    val value = Any()
}
