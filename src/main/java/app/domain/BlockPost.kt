package app.domain

import domain.ServiceGroup

/** A block post (checkpoint) as the barrier list shows it: where it is, whether passing is free, its barriers. */
data class BlockPost(val type: Location, val closed: Boolean, val barriers: List<Barrier>) {
    enum class Location { CAR, DIBENKO, KUDROVO, SERVICE }

    /** [key] names the barrier to the open dialog. */
    data class Barrier(val number: Int, val text: String, val subtitle: String?, val key: String)

    companion object {
        fun from(group: ServiceGroup) = BlockPost(
            when (group.type) {
                ServiceGroup.GroupType.PARKING -> Location.CAR
                ServiceGroup.GroupType.MEGA -> Location.DIBENKO
                ServiceGroup.GroupType.KUDROVO -> Location.KUDROVO
                ServiceGroup.GroupType.SERVICE -> Location.SERVICE
            },
            group.isActionEnabled,
            group.items.map { Barrier(it.routeNumber, it.name, it.text, it.key.value) },
        )
    }
}
