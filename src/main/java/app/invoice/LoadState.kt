package app.invoice

/** Loading state of the invoice document. */
enum class LoadState { Loading, Success, Error }
