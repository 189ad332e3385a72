/*
 * Groups a category service and a data repository into a single object.
 */
package app.usecases

import app.remote.CategoryService

class ServiceBundle(
    val service: CategoryService,
    val dispatcher: DataRepository,
)
