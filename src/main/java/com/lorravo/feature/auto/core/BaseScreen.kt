/*
 * Base for car-app screens. It observes its own lifecycle to set up dependencies and then create
 * the view model, and to destroy the view model at the end. It records when the host first asks
 * for a template, so refreshes invalidate only after that and while the screen is at least
 * STARTED. Subclasses supply createTemplate and may override the dependency hooks.
 */
package com.lorravo.feature.auto.core

import android.content.Context
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import base.BaseViewModel
import app.core2.ResourceAccess
import org.koin.core.component.KoinComponent

@Suppress("OPT_IN_USAGE")
abstract class BaseScreen(
    carContext: CarContext,
) : Screen(carContext), KoinComponent, DefaultLifecycleObserver, ResourceAccess {

    // Set once the host has asked for a template; invalidating before that is pointless
    private var templateCreated = false
    val templateRequested get() = templateCreated

    init {
        // Registering in init ties onCreate and onDestroy below to the Screen's own lifecycle with
        // no separate setup.
        lifecycle.addObserver(this)
    }

    abstract val viewModel: BaseViewModel

    override val ctx: Context
        get() = carContext

    override fun onGetTemplate(): Template {
        templateCreated = true
        return createTemplate()
    }

    /**
     * If either condition fails the request is dropped, and the next onGetTemplate builds from
     * current state instead.
     */
    fun invalidateIfStarted() {
        if (templateCreated && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            carContext.getCarService(AppManager::class.java).invalidate()
        }
    }

    fun refresh() = invalidateIfStarted()

    override fun onCreate(owner: LifecycleOwner) {
        // Dependencies load first, so a view model resolved lazily on first access finds its
        // modules.
        initDependencies()
        viewModel.onCreate()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewModel.onDestroy()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    /**
     * The default runs loadModules and then ensureInitialized. An override skips both unless it
     * calls super.
     */
    open fun initDependencies() { loadModules(); ensureInitialized() }

    open fun loadModules() {}

    fun getQuantityString(resId: Int, quantity: Int) = getPluralString(resId, quantity)

    open fun ensureInitialized() {}

    abstract fun createTemplate(): Template

}
