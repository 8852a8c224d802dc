package stubs.server

/**
 * The home tab's bonus card levels (api/v1/bonus/level; seed: stand-in/home.json): each level's cashback percent
 * and the turnover ("summ") that reaches it, in the order of the card levels 1, 2, 3.
 */
class HomeArea(private val server: StandInServer) : Area {
    private val seed = server.seed("home")

    override fun handle(call: Call): Boolean {
        if (call.path != "/api/v1/bonus/level" || call.method != "GET") return false
        call.data(seed.get("levels"))
        return true
    }
}
