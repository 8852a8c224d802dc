package app.domain

/** The client's bonus balance as the bonus screens name it (active now, passive from tomorrow). */
typealias BonusData = Bonuses
