package feature.feedback

/** Why a feedback invite cannot be opened by the starter screen. */
enum class FeedbackErrorType { NOT_RIGHT_USER, NOT_SUCCESS_FEEDBACK, RATING_ALREADY_EXIST, UNKNOWN }
