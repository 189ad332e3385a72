/*
 * Shows the saved routes as a car list screen driven by the view model's loading and routes flows.
 * onCreate subscribes to both flows before calling loadRoutes, and each emission calls invalidate
 * so that onGetTemplate rebuilds. Until loading reports false, the template shows only its loading
 * state. The title gains an only-first note when there are more routes than limitedSize.
 */
package com.lorravo.auto.route.list

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.LifecycleOwner

import com.lorravo.auto.core.base.BaseScreen
import com.norvirio.android.R

import app.auto.di.CarModuleHolder

import flows.collectWithLifecycle

import app.core2.AppGlobals

import org.koin.core.component.get

import routelist.RouteClickListener
import routelist.RoutesListViewModel

class RoutesListScreen(
    carContext: CarContext,
) : BaseScreen(carContext) {

    override val viewModel: RoutesListViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
    ) {
        get<RoutesListViewModel>()
    }

    override fun loadModules() {
        // Forces creation of the lazily built module.
        CarModuleHolder.module.value
    }

    /**
     * Starts true, so a template drawn before the view model reports shows the loading indicator
     * with no list.
     */
    private var isLoading: Boolean = true

    override fun onGetTemplate(): Template = ListTemplate.Builder().apply {

        setLoading(isLoading)

        // The list is attached only after loading ends; each route becomes a clickable row with
        // its name and its subtitle when one is set.
        if (!isLoading) {
            setSingleList(
                ItemList.Builder().apply {
                    viewModel.routes.value.forEach {
                        addItem(
                            Row.Builder().apply {
                                setTitle(it.name)
                                it.subtitle?.let { addText(it) }
                                setOnClickListener(RouteClickListener(this@RoutesListScreen, it))
                            }.build(),
                        )
                    }
                }.build(),
            )
        }

        setHeaderAction(Action.b)

        // With more routes than limitedSize, the title is the saved-trips label followed by the
        // only_first_x text in parentheses; otherwise nothing is appended.
        setTitle(
            AppGlobals.context().getString(R.string.saved_trips) +
                if (viewModel.routes.value.size > limitedSize) {
                    " (" + carContext.getString(R.string.only_first_x, limitedSize.toString()) + ")"
                } else {
                    ""
                },
        )
    }.build()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.loading.collectWithLifecycle(this) {
            isLoading = it
            invalidate()
        }
        viewModel.routes.collectWithLifecycle(this) {
            invalidate()
        }
        // Called last so both collectors are already registered when the load starts changing the
        // flows.
        viewModel.loadRoutes()
    }
}
