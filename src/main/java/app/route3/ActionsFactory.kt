/*
 * Turns a station list item into its action menu. A when over the item's concrete class picks
 * groups of ActionItem entries, each with a label resource, a text tint and a colored icon, and
 * the result is wrapped with the focus flag in an ItemActionsModel. The outer list holds the
 * groups and each inner list holds one group's actions. Item classes without a branch, such as
 * ChargerStationItem, get an empty action list. Tints are composable lambdas, so colors are read
 * only when the UI composes them.
 */
package app.route3

import app.compose.image.ComposeImageResourceColored
import com.norvirio.android.R

@Suppress("CyclomaticComplexMethod", "MagicNumber")
object ActionsFactory {

    /**
     * isFocused plays no part in choosing actions; it is only copied into the model's highlighted
     * flag.
     */
    fun buildActions(item: StationItem, isFocused: Boolean): ItemActionsModel {

        val actions = when {
            // Departure and arrival rows (TitledRouteItem and CompactStationItem, as
            // StationItemMapper builds them) share one group with a single GPS action.
            item is TitledRouteItem || item is CompactStationItem -> listOf(
                listOf(
                    ActionItem(
                        type = ActionItem.ActionType.GPS,
                        labelRes = R.string.generic_to_gps,
                        tintFactory = PrimaryTintLambda,
                        iconFactory = ComposeImageResourceColored(
                            R.drawable.design_ic_car_navigation,
                            SecondaryTintLambda
                        ),
                    )
                )
            )
            // Charge steps get two groups: details plus GPS, then edit plus an optional delete.
            // Delete is added only when stepType is non-null. StationItemMapper sets it only for
            // UserDefinedChargeStep, so a PlannerChargeStep offers edit alone. A user step with no
            // settings still gets delete because StepType.None is non-null. listOfNotNull drops
            // the null slot.
            item is ChargeStepItem -> listOf(
                listOf(
                    ActionItem(
                        type = ActionItem.ActionType.PoolDetails,
                        labelRes = R.string.generic_pool_details,
                        tintFactory = PrimaryTintLambda,
                        iconFactory = ComposeImageResourceColored(
                            R.drawable.design_ic_eye,
                            TertiaryTintLambda
                        ),
                    ),
                    ActionItem(
                        type = ActionItem.ActionType.GPS,
                        labelRes = R.string.generic_to_gps,
                        tintFactory = PrimaryTintLambda,
                        iconFactory = ComposeImageResourceColored(
                            R.drawable.design_ic_car_navigation,
                            AccentTintLambda
                        ),
                    )
                ),
                listOfNotNull(
                    ActionItem(
                        type = ActionItem.ActionType.EditStep,
                        labelRes = R.string.charge_step_edit,
                        tintFactory = PrimaryTintLambda,
                        iconFactory = ComposeImageResourceColored(
                            R.drawable.design_ic_edit,
                            SurfaceTintLambda
                        ),
                    ),
                    if (item.stepType != null) ActionItem(
                        type = ActionItem.ActionType.DeleteStep,
                        labelRes = R.string.charge_step_delete,
                        tintFactory = OnSurfaceTintLambda,
                        iconFactory = ComposeImageResourceColored(
                            R.drawable.design_ic_delete,
                            OutlineTintLambda
                        ),
                    ) else null,
                )
            )
            // Pool rows get a details group and a separate group for choosing the station as a
            // charge step.
            item is PoolStationItem -> listOf(
                listOf(
                    ActionItem(
                        type = ActionItem.ActionType.PoolDetails,
                        labelRes = R.string.generic_pool_details,
                        tintFactory = PrimaryTintLambda,
                        iconFactory = ComposeImageResourceColored(
                            R.drawable.design_ic_eye,
                            DisabledTintLambda
                        ),
                    )
                ),
                listOf(
                    ActionItem(
                        type = ActionItem.ActionType.SelectAsStep,
                        labelRes = R.string.charge_at_this_station,
                        tintFactory = PrimaryTintLambda,
                        iconFactory = ComposeImageResourceColored(
                            R.drawable.design_ic_car_charging,
                            ErrorTintLambda
                        )
                    )
                )
            )
            else -> emptyList()
        }

        return ItemActionsModel(isFocused, item, actions)
    }
}
