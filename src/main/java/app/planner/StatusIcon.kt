package app.planner

/** The icon StatusIconText shows before its label. */
enum class StatusIcon { QuestionCircle, InfoCircle, EuroCircle }
