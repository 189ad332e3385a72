/*
 * Runs one of several deferred jobs chosen by kind and casts payload to the type that job needs,
 * so kind and payload must be paired correctly or the cast throws ClassCastException. Kind 0 hands
 * the app's stored locales to the platform once, on Android 13 and later, and always records the
 * check in CompatDelegate. Kinds 1 and 2 run a DeferredAction or a lambda. Kinds 3 to 5 pass the
 * payload to a static helper of its type, and any other kind treats the payload as a View.
 */
package app.tasks

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import io.didomi.sdk.N8
import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity
import io.didomi.sdk.u7_2
import io.didomi.sdk.view.ctv.DidomiTVSwitch
import io.didomi.sdk.view.mobile.DidomiToggle
import io.didomi.sdk.y6_2
import locale.AppLocaleList
import locale.BuildCheck
import locale.PlatformLocaleList
import runtime.DeferredAction

class ActionRunnable(
    val kind: Int,
    val payload: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val context = payload as Context
                // Below API 33 nothing is synced, but the flag at the end of this branch is still
                // set.
                if (Build.VERSION.SDK_INT >= 33) {
                    val name = ComponentName(
                        context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService",
                    )
                    // The enabled state of this component persists, so it works as a marker: once
                    // the call at the end of this block enables it, later runs skip the whole
                    // sync.
                    if (context.packageManager.getComponentEnabledSetting(name) !=
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    ) {
                        val locales = if (BuildCheck.isAtLeastT()) {
                            // The locale service is taken from the first delegate that still has a context
                            var localeManager: Any? = null
                            // Delegates are held as references. Cleared ones and ones without a
                            // context are skipped, and the loop stops at the first usable one.
                            for (reference in CompatDelegate.activeDelegates) {
                                val delegate = reference.get() ?: continue
                                val delegateContext = delegate.contextForDelegate() ?: continue
                                localeManager = delegateContext.getSystemService("locale")
                                break
                            }
                            // With no usable delegate the list is empty, so the stored tags get
                            // written below.
                            if (localeManager != null) {
                                AppLocaleList(
                                    PlatformLocaleList(CompatDelegate.Api33.getApplicationLocales(localeManager))
                                )
                            } else {
                                AppLocaleList.EMPTY
                            }
                        } else {
                            CompatDelegate.requestedAppLocales ?: AppLocaleList.EMPTY
                        }
                        // Nothing set by the framework yet: hand over the locales stored by the app
                        if (locales.impl.isEmpty()) {
                            // Stored tags are copied to the platform only when it reports no
                            // locales, so locales the platform already holds are never overwritten
                            // here.
                            val tags = LocaleTags.readStoredTags(context)
                            val localeManager = context.getSystemService("locale")
                            // If the locale service is missing, the write is skipped, but the
                            // component is still enabled below.
                            if (localeManager != null) {
                                CompatDelegate.Api33.setApplicationLocales(
                                    localeManager,
                                    CompatDelegate.Api24.forLanguageTags(tags),
                                )
                            }
                        }
                        // DONT_KILL_APP keeps the running process alive while the component state
                        // changes.
                        context.packageManager.setComponentEnabledSetting(
                            name,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP,
                        )
                    }
                }
                CompatDelegate.frameworkSyncChecked = true
            }
            1 -> {
                DeferredAction.perform(payload as DeferredAction)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = payload as () -> Any?
                callback.invoke()
            }
            3 -> {
                N8.c(payload as DidomiToggle)
            }
            4 -> {
                TVPreferencesDialogActivity.h6(payload as TVPreferencesDialogActivity)
            }
            5 -> {
                u7_2.b(payload as DidomiTVSwitch)
            }
            else -> {
                y6_2.f(payload as View)
            }
        }
    }
}
