/*
 * Holds a UserApi, exposed as dependencies, for a ModuleHost.
 */
package app.repository

import app.legacy.UserApi
import app.remote.ModuleHost

class SupportModule(
    val dependencies: UserApi,
) : ModuleHost
