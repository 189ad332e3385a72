package app.usecases

import app.remote.AccountService

/**
 * Holds the account service and repository for profile operations.
 */
class ProfileUseCase(val api: AccountService, private val dispatcher: DataRepository)
