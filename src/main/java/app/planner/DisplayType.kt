package app.planner

/**
 * How a step card is drawn: TEXT and BUTTON on a flat surface, ICON and ICON_2 in a bordered card
 * (see StepSwitcher and StepCard, which branch on these values in this order).
 */
enum class DisplayType {
    TEXT,
    ICON,
    ICON_2,
    BUTTON,
}
