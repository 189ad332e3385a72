/*
 * Loads the map native ad with the remote-config unit id and consent extras, and passes the result
 * to an AdDialogListener. Nothing runs until the consent provider is ready.
 */
package com.lorravo.feature.home.presentation

import ad.view.AdIdViewModel
import ad.view.NativeAdLoader
import app.consent.ConsentHolder
import appstate.DidomiProvider
import app.session.RemoteConfig
import app.result.DateParser
import home.dialogs.AdDialogListener
import ad.view.toAdExtras
import app.core.AppState

class  MapAdCheckLambda(private val activity: HomeActivity): ()->Unit {
    override fun invoke() {
        val homeVM = activity.homeViewModel()
        // Nothing runs after the dialog finishes.
        val actionWhenDone = NoOpUnitLambda
        if(DidomiProvider.get().isReady()){
            // The map ad is skipped while it is muted or for pro users
            val mapAdDate =  homeVM.tracker.getString("MapAdMutedUntil")?.let { DateParser.parse(it, DateParser.defaultFormat()) } ?: System.currentTimeMillis().toDouble()
            // If the mute key is missing, the value is the first clock read, which is never later
            // than this second read, so the check passes. A stored time one hour ahead returns
            // early.
            if(mapAdDate > System.currentTimeMillis()) return
            if (AppState.getInstance().enabled) return
            val savedMapAds  = RemoteConfig.configLazy.value.ads.map
            // If remote config has no map ad entry, no ad is requested.
            if (savedMapAds != null) {
                NativeAdLoader.load(
                    activity,
                    AdIdViewModel(
                        savedMapAds.unit.id,
                        ConsentHolder.consentState.value.toAdExtras()
                    ),
                    AdDialogListener(
                        savedMapAds,
                        activity, homeVM,
                        actionWhenDone

                    )
                )
            }

        }
    }
}
