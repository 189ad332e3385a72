package badge

/** The names the tab bar and the home screen give the dot badges. */
typealias AmberDotBadge = BadgeAmberDot
typealias RedDotBadge = BadgeRedDot
typealias GreenDotBadge = BadgeGreenDot
typealias PinkAnimatedBadge = BadgePinkAnimated
