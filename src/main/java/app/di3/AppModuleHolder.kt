package app.di3


/**
 * Holds the lazy handle so the module is built at most once per process.
 */
object AppModuleHolder {
    // Loads AppModule once, when this lazy's value is first requested.
    val appModule = lazy(AppModuleInitializer)
}
