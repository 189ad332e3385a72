/*
 * Carries ActionsFactory's result: the item, its highlight flag and its action groups.
 */
package app.route3

class ItemActionsModel(
    val highlighted: Boolean,
    val item: ListItem,
    val actions: List<List<ActionItem>>,
)
