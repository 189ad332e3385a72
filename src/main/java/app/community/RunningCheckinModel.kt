package app.community

/** A check-in whose charge has not ended yet. */
typealias RunningCheckinModel = CommunityRunningCheckinModel
