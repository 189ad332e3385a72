package app.expiry

/** The kinds of community feedback a pool's list can be filtered on; the name is sent as the type. */
enum class FeedbackType { CHECKIN, REPORT, COMMENT }
