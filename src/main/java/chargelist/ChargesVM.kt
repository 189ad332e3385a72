/*
 * Groups the four charge list view models, one for each charge source, into one value.
 */
package chargelist

data class ChargesVM(
    val publicChargeListVM: PublicChargeListVM,
    val privateChargeListVM: PrivateChargeListVM,
    val domesticChargeListVM: DomesticChargeListVM,
    val connectedCableChargeListVM: ConnectedCableChargeListVM
)
