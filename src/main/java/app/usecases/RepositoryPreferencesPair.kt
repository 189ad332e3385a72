/*
 * Carries a session service and a settings service together as one value.
 */
package app.usecases

import app.remote.SessionService
import app.remote.SettingsService

class RepositoryPreferencesPair(val repository: SessionService, val preferences: SettingsService)
