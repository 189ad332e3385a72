/*
 * Holds the tag service that ContactSupportSuspend calls to send support requests.
 */
package app.usecases

import app.remote.TagService

class ContactRepositoryHolder(
    val contactSource: TagService
)
