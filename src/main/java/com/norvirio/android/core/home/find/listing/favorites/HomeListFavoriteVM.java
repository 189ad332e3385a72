/*
 * View model for the favorites listing that keeps its parent HomeListVM and fetches the favorite
 * manager through that parent's map manager on each call.
 */
package com.norvirio.android.core.home.find.listing.favorites;

import com.lorravo.androcket_framework.RocketVM;
import com.norvirio.android.core.home.find.listing.HomeListVM;
import com.norvirio.android.domain.managers.FavoriteM;

public final class HomeListFavoriteVM extends RocketVM {

    public final FavoriteM getFavoriteM() {
        return this.homeListVM.getMapM().getFavoritePools();
    }

    public final HomeListVM getHomeListVM() {
        return this.homeListVM;
    }

    public HomeListFavoriteVM(HomeListVM homeListVM) {
        this.homeListVM = homeListVM;
    }

    private final HomeListVM homeListVM;
}
