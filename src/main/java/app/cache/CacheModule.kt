/*
 * Registers the cache singletons in a Koin module when invoked with it. Koin builds each one on
 * first request, and get() resolves constructor arguments by type from the container.
 * PlaceHistoryCache and ChargeRecord are always built new.
 */
package app.cache

import org.koin.core.module.Module

// Each binding uses the given instance when there is one, else builds a new one
class CacheModule(
    private val context: CacheContext?,
    private val session: AuthSession?,
    private val cache: ContributionCacheRepository?,
    private val filtersCache: FiltersCache?,
    private val recentCache: OnboardingPreferences?,
    private val store: ThemePreferences?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single {
            context ?: CacheContext(get(), get())
        }
        module.single {
            session ?: AuthSession()
        }
        module.single {
            store ?: ThemePreferences()
        }
        // The contribution repository is exposed only under the FilterStateStore type.
        module.single<FilterStateStore> {
            cache ?: ContributionCacheRepository(get(), get())
        }
        module.single {
            filtersCache ?: FiltersCache(get(), get())
        }
        module.single {
            PlaceHistoryCache(get(), get())
        }
        module.single {
            // Resolving the session first makes sure the AuthSession singleton exists before
            // ChargeRecord.
            get<AuthSession>()
            ChargeRecord()
        }
        // The onboarding preferences are exposed under the MapStateStore type.
        module.single<MapStateStore> {
            recentCache ?: OnboardingPreferences(get())
        }
    }
}
