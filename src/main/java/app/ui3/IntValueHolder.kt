package app.ui3

/** A plain mutable Int kept across compositions without causing one (levelIndicator's previous index). */
class IntValueHolder {
    var value: Int = 0
}
