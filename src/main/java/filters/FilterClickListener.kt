package filters

/** Called with the position of the chip tapped. */
typealias FilterClickListener = (Int) -> Unit
