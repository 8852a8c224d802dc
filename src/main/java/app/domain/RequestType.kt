package app.domain

/** The kinds of a spare-parts request: wholesale buyer or supplier, of car or motorcycle parts. */
enum class RequestType { BUY_AUTO, BUY_MOTO, SELL_AUTO, SELL_MOTO }
