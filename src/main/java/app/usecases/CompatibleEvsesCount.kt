package app.usecases

/** Use-case response carrying the number of charge points compatible with the user's vehicle. */
data class CompatibleEvsesCount(override val content: Long) : UseCaseResponse
