package app.auth.screen

/** What the pass page's status section calls: its buttons (AuthListener) and a tap on the pass code. */
typealias SectionPassListener = AuthInputListener
