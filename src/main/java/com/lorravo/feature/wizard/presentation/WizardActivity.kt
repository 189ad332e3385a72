/*
 * Steps through the wizard items passed in the destination args, one card per tap, and closes the
 * activity after the last one. On creation, it gives the item list to the view model, puts a click
 * handler on both the root and the card, and waits for the root's layout before showing the first
 * card. Each step redraws the root background as a bitmap filled with configuredPaint and binds
 * the card to the item at currentIndex, which is the only state the steps share.
 */
package com.lorravo.feature.wizard.presentation

import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.View
import base.BaseActivity
import base.BaseViewModel
import clicks.onClick
import delegates.viewBinding
import destinations.WizardDestination
import drawing.paint
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ScreenConfig
import utils.on
import utils.renderBitmap
import views.onLoaded
import wizarddi.wizardModules
import wizardui.WizardUi
import wizardui.WizardViewModel

internal class WizardActivity : BaseActivity() {

    private val bindingLazy = lazy { WizardUi(this) }
    private val viewModelLazy = viewModel<WizardViewModel>()
    private val wizardStateLazy = viewBinding(WizardDestination)
    override val binding: WizardUi
        get() = bindingLazy.value
    override val viewModel: BaseViewModel
        get() = viewModelLazy.value
    private val wizardState: WizardDestination.Args
        get() = wizardStateLazy.value
    /**
     * Only the click handler advances this index, and it stops at lastIndex. An empty wizard list
     * would still make the first read of index 0 throw.
     */
    private var currentIndex = 0
    private val currentWizard: WizardDestination.Item
        get() = wizardState.wizards[currentIndex]
    /**
     * Uses fill style with anti-aliasing, and drawPaint floods the whole bitmap with it.
     */
    private val configuredPaint = paint {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val antiAliasPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    override val screenConfig: ScreenConfig
        get() = ScreenConfig.standard()
    override val container: View
        get() = binding.container

    override fun initDependencies() {
        wizardModules.value
    }

    override fun onCreateViews() {
        viewModelLazy.value.initializeWizard(wizards = wizardState.wizards)
        listOf(binding.root, binding.cardView.view).on {
            onClick {
                // For example, with three wizards lastIndex is 2: taps move the index from 0 to 1
                // to 2, and the next tap finishes the activity.
                if (currentIndex < wizardState.wizards.lastIndex) {
                    currentIndex++
                    animateCardOut()
                } else {
                    finish()
                }
            }
        }
        // The background needs the measured size of the root view
        binding.root.onLoaded {
            animateCardOut()
        }
    }

    /**
     * The bitmap takes the root's current width and height, which is why the first call waits for
     * onLoaded.
     */
    private fun animateCardOut() {
        binding.root.background = BitmapDrawable(
            resources,
            renderBitmap(binding.root.width, binding.root.height) {
                drawPaint(configuredPaint)
            }
        )
        binding.cardView.setUp(wizard = currentWizard)
    }
}
