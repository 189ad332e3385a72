/*
 * Ad view model keyed by an ad id, with optional string extras.
 */
package ad.view

class AdIdViewModel(
    override val id:String,
    val adExtras:Map<String,String>?
):AdViewModel2()
