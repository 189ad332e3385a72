package app.model2

/** Whether a pool is among the signed-in user's pinned (favourite) pools. */
enum class PinStatus { ON, OFF, LOADING, Pinned, Unpinned, NotPinned, PreOwned }
