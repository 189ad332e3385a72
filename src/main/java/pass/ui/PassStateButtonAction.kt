package pass.ui

/** What a pass status button does when tapped. */
enum class PassStateButtonAction { ACTIVATE, REORDER_PASS, CONTACT_SUPPORT, PAY_PASS, PAY_BILL, OPEN_PAYMENT, EMPTY_CART }
