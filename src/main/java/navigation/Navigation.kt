package navigation

/** Entry points that give the [Navigator] of an activity or fragment. */
object Navigation {
    fun from(host: Any) = Navigator.from(host)

    fun of(host: Any) = Navigator.from(host)

    fun navigator(host: Any) = Navigator.from(host)

    fun navigate(host: Any) = Navigator.from(host)

    fun getNavigator(host: Any) = Navigator.from(host)

    fun navigatorOf(host: Any) = Navigator.from(host)

    fun get(host: Any) = Navigator.from(host)
}
