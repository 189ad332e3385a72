package com.lorravo.feature.auto.search

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.car.app.model.g_2
import androidx.lifecycle.LifecycleOwner
import com.lorravo.feature.auto.core.BaseScreen
import com.norvirio.android.R
import messages.MessageFormatter
import org.koin.core.component.inject
import result.DataResult
import search.PlaceClickListener
import search.SearchDependencies
import search.SearchViewModel
import java.util.Collections
import java.util.Objects

class SearchScreen(context: CarContext) : BaseScreen(context) {

    private val viewModel: SearchViewModel by inject()

    override val getViewModel: SearchViewModel
        get() = viewModel

    override fun initDependencies() {
        SearchDependencies.dependencies.value
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Primes the place list with an empty query and ignores the callback; nothing is redrawn
        // until a later search or refresh.
        viewModel.getLocalePlaces("") {}
    }

    override fun createTemplate(): Template {
        val builder = SearchTemplate.Builder(object : SearchTemplate.SearchCallback {
            override fun a(searchText: String) {
                // The loading flag is set and the screen refreshed before the search starts, so
                // the template shows a spinner and no stale list while it runs.
                viewModel.isLoading = true
                refresh()
                // On failure only a toast is shown; on completion refresh() rebuilds the template
                // from the new loading state and places.
                viewModel.search(searchText, { error ->
                    CarToast.makeText(
                        carContext,
                        MessageFormatter.format(g_2.f(error)),
                        0
                    ).show()
                }, { refresh() })
            }

            override fun b(searchText: String) {
                viewModel.getLocalePlaces(searchText) { placesResult ->
                    when (placesResult) {
                        is DataResult.Success -> {
                            // Only a successful lookup redraws the screen; any other result leaves
                            // the current list as it is.
                            refresh()
                        }
                        else -> {}
                    }
                }
            }
        })
        builder.c = viewModel.isLoading

        // A list is built only when not loading, because the template rejects loading together
        // with a list, as checked below.
        if (!viewModel.isLoading) {
            val items = ItemList.Builder()
            for (place in viewModel.places) {
                val row = Row.Builder()
                .e(place.title)
                .a(place.subtitle)
                .d(PlaceClickListener(this, place))
                .build()
                items.a.add(row)
            }

            val list = ItemList(items)
            // Row list constraints are checked before the list is set
            u.f_2.e.a(list)
            builder.d = list
        }

        val headerAction = Action.a
        Objects.requireNonNull(headerAction)
        // Header action constraints are checked before the action is set
        u.a_2.h.a(Collections.singletonList(headerAction))
        builder.e = headerAction
        builder.b = getString(R.string.generic_actions_search)

        // Enforces the same rule the template imposes: a loading state must not carry a list.
        if (builder.c && builder.d != null) {
            throw IllegalArgumentException("Template is in a loading state but a list is set")
        }
        return SearchTemplate(builder)
    }
}
