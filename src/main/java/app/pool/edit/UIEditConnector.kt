/*
 * Holds one connector while it is edited. Each field of the source model is copied into its own
 * MutableStateFlow, and toContribution reads the current values back into a new model.
 * ContributionsCombiner reads enabledFlow from each connector to tell whether none is enabled.
 */
package app.pool.edit

import app.model.ContributionConnectorModel
import kotlinx.coroutines.flow.MutableStateFlow

class UIEditConnector(val id: String, val contribution: ContributionConnectorModel) {

    val typeFlow = MutableStateFlow(contribution.type)

    val enabledFlow = MutableStateFlow(contribution.isUsable)

    val powerFlow = MutableStateFlow(contribution.power)

    val minFlow = MutableStateFlow(contribution.voltage)

    val maxFlow = MutableStateFlow(contribution.intensity)

    val statusFlow = MutableStateFlow(contribution.current)

    /**
     * Builds the model from the flows' current values, so edits made after construction are
     * included. Only id is taken from the source model.
     */
    fun toContribution() = ContributionConnectorModel(
        id = contribution.id,
        type = typeFlow.value,
        isUsable = enabledFlow.value,
        power = powerFlow.value,
        voltage = minFlow.value,
        intensity = maxFlow.value,
        current = statusFlow.value
    )

    /**
     * Two connectors are equal when all six flow values match. Id and the source contribution are
     * not compared, so connectors with different ids can be equal.
     */
    override fun equals(other: Any?): Boolean = other is UIEditConnector && listOf(
        typeFlow.value == other.typeFlow.value,
        enabledFlow.value == other.enabledFlow.value,
        powerFlow.value == other.powerFlow.value,
        minFlow.value == other.minFlow.value,
        maxFlow.value == other.maxFlow.value,
        statusFlow.value == other.statusFlow.value
    ).none { it == false }

    /**
     * Hashes the same six values that equals compares, which keeps the two consistent. The hash
     * changes whenever any of these flows is updated.
     */
    override fun hashCode(): Int = listOf(
        typeFlow.value,
        enabledFlow.value,
        powerFlow.value,
        minFlow.value,
        maxFlow.value,
        statusFlow.value
    ).hashCode()

    /**
     * Shows the source contribution as it was passed in, not the current flow values.
     */
    override fun toString(): String = "UIEditConnector(id=$id, contribution=$contribution)"
}

/** The name the connector sheet and the station edit screens use. */
typealias EditConnector = UIEditConnector
