/*
 * Lists saved trips on the car screen and opens a trip's detail screen when its row is tapped.
 * onCreate binds the view model's visibility and routes flows, and each of them rebuilds the
 * template. It then asks the view model to load routes. createTemplate reads the latest routes and
 * the listVisible field each time it runs.
 */
package com.lorravo.feature.auto.route

import androidx.car.app.CarContext
import androidx.car.app.constraints.ConstraintManager
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.lifecycle.LifecycleOwner
import com.lorravo.feature.auto.core.BaseScreen
import com.norvirio.android.R
import flowbinding.bindFlow
import org.koin.core.component.inject
import routedata.ListVisibilityHolder
import routedata.RoutesViewModel

class RoutesListScreen(carContext: CarContext) : BaseScreen(carContext) {

    override val viewModel: RoutesViewModel by inject()

    /**
     * Fetched once from the host's place-list content limit; here it only decides whether the
     * title says that just the first entries are shown.
     */
    private val maxItems: Int by lazy {
        carContext.getCarService(ConstraintManager::class.java)
            .getContentLimit(ConstraintManager.CONTENT_LIMIT_TYPE_PLACE_LIST)
    }

    private var listVisible = true

    override fun createTemplate() = ListTemplate.Builder().apply {
        // While listVisible is true, the template shows loading and gets no list; rows are built
        // only when it is false.
        setLoading(listVisible)
        if (!listVisible) {
            setSingleList(
                ItemList.Builder().run {
                    viewModel.routes.value.forEach { item ->
                        addItem(
                            Row.Builder().run {
                                setTitle(item.title)
                                item.subtitle?.let { addText(it) }
                                // Passes each route item straight to RouteDetailScreen as its trip
                                // and pushes that screen on the stack.
                                setOnClickListener { screenManager.push(RouteDetailScreen(carContext, item)) }
                                build()
                            }
                        )
                    }
                    build()
                }
            )
        }
        setHeaderAction(Action.BACK)
        setTitle(
            app.core2.AppGlobals.context().getString(R.string.saved_trips) +
                    if (viewModel.routes.value.size > maxItems) " (${
                        carContext.getString(
                            R.string.only_first_x,
                            maxItems.toString()
                        )
                    })" else ""
        )
    }.build()

    override fun ensureInitialized() {
        ListVisibilityHolder.visible
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Stores the latest visibility before invalidating, because createTemplate reads the field
        // rather than the flow.
        viewModel.listVisible.bindFlow(screen = this) {
            listVisible = it
            invalidateIfStarted()
        }
        viewModel.routes.bindFlow(screen = this) {
            invalidateIfStarted()
        }
        // Called only after both bindings are registered.
        viewModel.loadRoutes()
    }
}
