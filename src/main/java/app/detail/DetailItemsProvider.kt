/*
 * Supplies the ordered key-value rows that the detail column renders.
 */
package app.detail

import app.ui.KeyValueViewModel

interface DetailItemsProvider {
    val items: List<KeyValueViewModel>
}
