package ad.view

/** An ad slot the screens show: [AdViewModel] holds a loaded ad, [AdIdViewModel] only the unit id to load. */
abstract class AdViewModel2 {
    abstract val id: String
}
