package app.result

/** The installed app's version name; "-" when the package manager cannot read it. */
object AppVersion {
    fun getVersion(): String =
        try {
            AppContextHolder.application.packageManager
                .getPackageInfo(AppContextHolder.application.packageName, 0).versionName
        } catch (e: Exception) {
            null
        } ?: "-"
}
