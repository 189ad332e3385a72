/*
 * Bundles an optional search query with optional preference flags.
 */
package app.model2

import app.model.SearchQuery

class RecordEnvelope(
    val query: SearchQuery?,
    val flags: PreferenceFlags?,
)
