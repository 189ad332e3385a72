/*
 * Shows a car-display search screen whose results come from SearchViewModel. On creation it asks
 * the view model for places with an empty query. Each text change queries again and refreshes only
 * on success. Submitting the text sets the view model's loading flag and refreshes before
 * searching, then refreshes again when the search succeeds or shows a toast when it fails.
 * createTemplate rebuilds the whole template from the view model's current loading flag and places
 * on every refresh.
 */
package com.lorravo.feature.auto.search

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.LifecycleOwner
import com.lorravo.feature.auto.core.BaseScreen
import com.norvirio.android.R
import errors.mapError
import org.koin.core.component.inject
import app.result.ApiResult as DataResult
import search.PlaceClickListener
import search.SearchDependencies
import search.SearchViewModel

class SearchScreen(context: CarContext) : BaseScreen(context) {

    override val viewModel: SearchViewModel by inject()

    override fun initDependencies() {
        SearchDependencies.dependencies.value
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // The callback is empty, so this load does not refresh by itself; places only appear once
        // a later refresh rebuilds the template.
        viewModel.getLocalePlaces("") {}
    }

    override fun createTemplate(): Template {
        val builder = SearchTemplate.Builder(object : SearchTemplate.SearchCallback {
            override fun onSearchSubmitted(searchText: String) {
                // Setting the flag and refreshing before the search starts makes the next template
                // show the loading state with no list.
                viewModel.isLoading = true
                refresh()
                // The first callback shows a short toast with the mapped error; the second
                // refreshes so the template is rebuilt from the search results.
                viewModel.search(searchText, { error ->
                    CarToast.makeText(
                        carContext,
                        error.mapError().toString(),
                        0
                    ).show()
                }, { refresh() })
            }

            override fun onSearchTextChanged(searchText: String) {
                // Results other than Success are ignored, so the previous list stays on screen.
                viewModel.getLocalePlaces(searchText) { placesResult ->
                    when (placesResult) {
                        is DataResult.Success -> {
                            refresh()
                        }
                        else -> {}
                    }
                }
            }
        })
        builder.setLoading(viewModel.isLoading)

        // SearchTemplate does not allow an item list while loading is set, so the list is built
        // only when not loading.
        if (!viewModel.isLoading) {
            val items = ItemList.Builder()
            for (place in viewModel.places) {
                val row = Row.Builder()
                .setTitle(place.name)
                .apply { place.description?.let { addText(it) } }
                .setOnClickListener(PlaceClickListener(this, place))
                .build()
                items.addItem(row)
            }

            val list = items.build()
            builder.setItemList(list)
        }

        val headerAction = Action.BACK
        builder.setHeaderAction(headerAction)
        builder.setSearchHint(getString(R.string.generic_actions_search))
        return builder.build()
    }
}
