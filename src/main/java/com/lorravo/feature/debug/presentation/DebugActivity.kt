package com.lorravo.feature.debug.presentation

import androidx.compose.runtime.Composable
import app.config.ApiEnvironment
import app.core2.AppGlobals
import app.di6.AppModules
import app.dialogs.BaseActivity
import app.dialogs.DialogComposeView
import app.result.Environment
import evtaro.EvtaRoListener
import evtaro.EvtaRoScreen
import evtaro.EvtaRoViewModelImpl
import multiplatform.MultiplatformSettings
import multiplatform.MultiplatformUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Debug sheet: the API the app talks to, switching to the other one, and resetting the stored values. */
class DebugActivity : BaseActivity(), EvtaRoListener {

    private val viewModel: EvtaRoViewModelImpl by viewModel()

    override fun initViews() = AppModules.module.value

    override fun presenter(): DialogComposeView = viewModel

    override fun composeContent(): @Composable () -> Unit = { EvtaRoScreen.show(this, viewModel) }

    /** Points the API clients at the other environment and redraws the labels. */
    override fun onSwitch() {
        val settings = MultiplatformUtils.settings ?: return
        MultiplatformUtils.setup(MultiplatformSettings(if (ApiEnvironment.isTestApi()) Environment.DEV else Environment.TEST, settings.enabled))
        recreate()
    }

    /** Writes an empty string under each stored string key, as the older debug screen did. */
    override fun onReset() {
        val prefs = AppGlobals.prefs
        prefs.edit().apply { prefs.all.filterValues { it is String }.keys.forEach { putString(it, "") } }.apply()
    }
}
