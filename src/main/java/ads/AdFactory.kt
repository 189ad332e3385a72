package ads

import app.core2.AppGlobals
import app.storage.CachedStorage
import persistence.PersistentStorageImpl

/** Holds the one CachedStorage of the process, kept in the app's preferences. */
object AdFactory {
    val cachedStorageLazy: Lazy<CachedStorage> = lazy { CachedStorage(PersistentStorageImpl(AppGlobals.prefs)) }
}
