package chargepicker

/**
 * The buttons of the community contribution sheet: start a charge check-in or report a problem.
 */
enum class CommunityButtonType {
    CHARGE,
    REPORT,
}
