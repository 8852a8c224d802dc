package app.credit

interface ActionHandler {
    /**
     * Receives the chosen offer and the continuation object for the next-click result.
     */
    fun handle(offer: Offer, continuation: OnNextClickResultCoroutine): Any?
}
