package filters.domain

import app.cache.FiltersCache

/** The saved filters of the map, kept per user in FiltersCache. */
class PrefsStore(val cache: FiltersCache)
