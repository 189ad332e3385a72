/*
 * Drives the five-step edit screen from EditViewModel's state flows. It combines the current step
 * with the per-step states into the stepper rows, and the step with an error flag into the
 * toolbar's texts and icons. When the view is ready, loadData shows loading, then gets the
 * contribution: the one already held, one from the repository by id, or the initial or default
 * model. It switches to success once a contribution arrives, or posts a retry snackbar on failure.
 * submitPool either saves the contribution or posts a dialog action. sendPool saves and then
 * sends, reporting the outcome through a callback.
 */
package app.evrero

import app.cache.MapStateStore
import app.compose.image.ComposeImageResourceColored
import app.contribution2.ContributionStateHolder
import app.contribution2.SaveContributionCoroutine
import app.core2.AppGlobals
import app.dialogs.ActivityAction
import app.dialogs.ConfigHolder
import app.layout.SnackbarMessage
import app.dialogs.DialogComposeView
import app.insets.statusBarInsets
import app.model.ContributionModel
import app.pool2.PoolUseCaseDependencies
import app.pool2.SendPoolUC
import app.result.ApiResult
import kotlinx.coroutines.flow.flatMapConcat
import app.tasks.createLightPalette
import app.ui.ComposeStatusSuccess
import app.ui.ListEntry as ComposeStatusView
import app.ui.ComposeStatusViewLoading
import app.ui.DualTextItem
import app.ui.ComposeStatusViewNothing as StatusViewNothing
import app.util.helpers.postTypedEvent
import com.lorravo.feature.pool.edit.presentation.EditActivity
import com.norvirio.android.R
import kotlinx.coroutines.flow.launchIn as x
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import app.drawing.mapState
import app.drawing.combineTwoStateFlows
import app.util.helpers.toAnnotatedText

// Manages data fetching and the step and toolbar state of the edit screen
class EditScreenPresenter(
    private val editVM: EditViewModel,
    private val navigator: PoolUseCaseDependencies,
    private val validator: ContributionStateHolder,
    private val resourceProvider: MapStateStore,
) :  DialogComposeView(), ResponseSignal {

    /**
     * The same flow object as the view model's, so a step change made there updates both the
     * stepper and the toolbar here.
     */
    private val currentStep = editVM.currentStep
    /**
     * Starts as nothing and is set only by loadData, first to loading and then to success. A
     * failed load leaves it at loading and only posts the retry snackbar.
     */
    private val uiState = MutableStateFlow<ComposeStatusView>(StatusViewNothing)

    /**
     * Rebuilds the five stepper rows whenever the step or the step states change. Each row's id
     * equals its index, which is also the index read from states and compared with step, so states
     * must hold at least five entries. For example, step 2 selects only the stations row, and
     * states[2] == COMPLETED_TASK gives that row a check icon. The stations and photos labels take
     * their plural forms for the quantities 0 and 999.
     */
    private val stepper = StepperHolder(
            combineTwoStateFlows(
                coroutineScope,
                currentStep,
                editVM.stepStates,
            ) { step, states ->
                listOf(
                        ContributionItem(
                            id = 0,
                            label = ctx.getStringRes(R.string.generic_location),
                            leading = ComposeImageResourceColored(R.drawable.design_ic_landmark) {
                                LocationStepIconColor()
                            },
                            trailing = iconForStep(states[0]),
                            selected = step == 0
                        ),
                        ContributionItem(
                            id = 1,
                            label = ctx.getStringRes(R.string.generic_information),
                            leading = ComposeImageResourceColored(R.drawable.design_ic_info_circle) {
                                InformationStepIconColor()
                            },
                            trailing = iconForStep(states[1]),
                            selected = step == 1
                        ),
                        ContributionItem(
                            id = 2,
                            label = getPluralRes(
                                R.plurals.vellevik_station_section_title,
                                0
                            ),
                            leading = ComposeImageResourceColored(R.drawable.design_ic_connector) {
                                StationsStepIconColor()
                            },
                            trailing = iconForStep(states[2]),
                            selected = step == 2
                        ),
                        ContributionItem(
                            id = 3,
                            label = getPluralRes(R.plurals.vellevik_photo_title, 999),
                            leading = ComposeImageResourceColored(R.drawable.design_ic_photo) {
                                PhotosStepIconColor()
                            },
                            trailing = iconForStep(states[3]),
                            selected = step == 3
                        ),
                        ContributionItem(
                            id = 4,
                            label = ctx.getStringRes(R.string.vellevik_edit_validation),
                            leading = ComposeImageResourceColored(R.drawable.design_ic_check_circle) {
                                ValidationStepIconColor()
                            },
                            trailing = iconForStep(states[4]),
                            selected = step == 4
                        ),
                    )
            }
    )

    /**
     * True when any step's list holds a StepRuleError. For example, [[], [], [error], [], []]
     * gives true, while lists holding only other StepRuleItem kinds give false. submitPool reads
     * its current value to choose between sending and saving.
     */
    val hasErrors = editVM.stepErrors.mapState(coroutineScope, AnyErrorStepCheck)

    /**
     * Rebuilds the toolbar whenever the step or the error flag changes. On the left, step 0 shows
     * quit with no icon, and any other step shows previous with a back chevron. On the right, step
     * 4 shows save when some rule is in error and send when none is, and every other step shows
     * next. For example, step 4 with no errors gives send, and step 2 gives next either way. Text
     * colors come from the border and hint colors, and icon tints from the surface and text
     * colors.
     */
    val toolbarState = combineTwoStateFlows(
            coroutineScope,
            currentStep,
            hasErrors,
        ) { step, hasErrors ->

        DualTextItem(
            leftText = (if (step == 0) getStringResource(R.string.generic_actions_quit) else getStringResource(R.string.generic_previous)).toAnnotatedText(),
            leftIcon = if (step == 0) null else ComposeImageResourceColored(R.drawable.design_ic_chevron_backward) {
                SurfaceColorComposable()
            },
            rightText = (if (step == 4) if (hasErrors) getStringResource(R.string.generic_actions_save) else if (hasErrors) throw NoWhenBranchMatchedException() else getStringResource(R.string.generic_actions_send) else getStringResource(R.string.generic_next)).toAnnotatedText(),
            rightIcon = ComposeImageResourceColored(R.drawable.design_ic_chevron_forward) {
                TextColorComposable()
            },
            leftTextColor = {
                BorderColorComposable()
            },
            rightTextColor = {
                HintColorComposable()
            },
        )
    }

    /**
     * These four overrides hand the view the flows it renders: screen status, current step,
     * toolbar and stepper.
     */
    override fun statusFlow() = uiState
    override fun stepFlow() = currentStep
    override fun toolbarFlow() = toolbarState
    override fun stepperState() = stepper

    companion object {
        /**
         * Trailing icon for a stepper row: an alert icon for a step in error, none for a step
         * still to do, and a check icon for a completed step.
         */
        fun iconForStep(state: StepState): ComposeImageResourceColored? {
            return when (state) {
                StepState.ERROR_TASK -> ComposeImageResourceColored(R.drawable.design_ic_alert_circle) {
                        BrandingProvider()
                    }
                StepState.TODO_TASK -> null
                StepState.COMPLETED_TASK -> ComposeImageResourceColored(R.drawable.design_ic_check_circle) {
                        TextStyleProvider()
                    }
            }
        }
    }

    /**
     * The first load starts as soon as the view reports it is ready.
     */
    override fun onViewReady() {
        loadData()
    }

    /**
     * Can be called again after a failure; each call resets the status to loading and starts a new
     * collection.
     */
    fun loadData() {
        // set loading screen
        uiState.value = ComposeStatusViewLoading

        // On a failed load, the handler prints the stack trace and posts a snackbar to
        // EditActivity with the unknown-error text and a retry action. The status itself is left
        // unchanged.
        val conf1 =
            WatchInErrorHandler {
                val dialogConfig = ConfigHolder(
                    SnackbarMessage(
                        duration = -2,
                        message = ctx.getStringRes(R.string.generic_error_unknown),
                        actionLabel = ctx.getStringRes(R.string.generic_actions_retry),
                        style = createLightPalette(),
                        actionCallback = LoadVelleVikAction(this),
                        gravity = 48,
                        margins = AppGlobals.application.statusBarInsets()
                    )
                )

                postTypedEvent(EditActivity::class, dialogConfig)
            }

        // Marks the screen as loaded. It runs directly when a contribution is already held, and
        // otherwise after each pool the source emits.
        val conf2 = {
            val createdState = ComposeStatusSuccess
            uiState.value = createdState
        }

        // A contribution kept from an earlier load is reused, so a reload after a success does not
        // fetch again.
        if (editVM.currentPool != null) {
            conf2()
        } else {

            // With a poolId, the repository's flow is used. Otherwise a one-value flow of
            // resolvePool() is used, which here gives the initial pool or the default blank
            // contribution, since currentPool is null.
            val source =
                editVM.poolId?.let { poolId ->
                    editVM.editRepository.getPool(poolId)
                }
                    ?: MutableStateFlow(editVM.resolvePool())

            // Each emitted pool is stored as currentPool and announced before success is shown.
            // The collection runs in the view model's scope, not the presenter's.
            source
                .onEach(
                    WatchInCollector(
                        viewModel = editVM,
                        action = conf2
                    ))
                .catch(
                    conf1
                )
                .x(editVM.coroutineScope)
        }
    }

    /**
     * With no contribution loaded, only the save-success message dialog is shown, and nothing is
     * stored or sent.
     */
    fun submitPool(pool: ContributionModel) {
        if (editVM.currentPool != null) {
            // With no rule in error the button reads "send": the contribution goes to the server behind a please-wait dialog.
            if (!hasErrors.value) return postTypedEvent(EditActivity::class, ActivityAction(ShowProgressDialogAction(this, pool)))
            // With rules in error, the contribution is only saved, in the presenter's scope.
            // Success and failure go to the two handlers below.
            flow(
                SaveContributionCoroutine(
                    pool,
                    validator,
                )
            )
                .onEach(
                    SaveContributionSuccessCollector(this)
                )
                .catch(
                    SaveContributionErrorHandler()
                )
                .x(this.coroutineScope)

        } else {
            val finishAction = ActivityAction(
                SnackbarMessageAction(ctx.getStringRes(R.string.vellevik_edit_create_save_success))
            )

            postTypedEvent(EditActivity::class, finishAction)
        }
    }

    /**
     * Stores the contribution as the save does (so that it stays if the send fails), then sends it with its
     * photos; [onResult] gets the send's outcome.
     */
    fun sendPool(pool: ContributionModel, onResult: (ApiResult<Throwable, Unit>) -> Unit) {
        // flatMapConcat starts the send for each value the save emits, so the send runs only after
        // the save has emitted. catch turns a failure of the save or the send into
        // ApiResult.Failure for onResult.
        flow<Unit>(SaveContributionCoroutine(pool, validator))
            .flatMapConcat { SendPoolUC(navigator).invoke(pool) {} }
            .onEach(onResult)
            .catch { onResult(ApiResult.Failure(it)) }
            .x(coroutineScope)
    }
}

/** The presenter of the edit activity, under the name its actions use. */
typealias EditActivityVM = EditScreenPresenter

/**
 * Same as loadData, under another name.
 */
fun EditScreenPresenter.loadVelleVik() = loadData()
