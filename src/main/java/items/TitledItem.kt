/*
 * Base for items with an optional, overridable title that defaults to null.
 */
package items

abstract class TitledItem(open val title: String? = null)
