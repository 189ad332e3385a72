package state

/** Where a subscription cancellation stands; the subscription screen shows a banner for each outcome. */
enum class CancellationState { Idle, Loading, CancellationFailure, CancellationSuccess }
