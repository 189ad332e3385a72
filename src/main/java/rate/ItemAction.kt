package rate

/** What a rate row does when tapped. */
typealias ItemAction = () -> Unit
