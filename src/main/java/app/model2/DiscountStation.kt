package app.model2

/** A discounted station of the map filters' savings list (`app.valroria.DiscountStationsContent`). */
class DiscountStation
