package domain

/** A group of barriers (the old API's DeviceZennetix list, grouped by its route type) and whether their use is free. */
data class ServiceGroup(
    val type: GroupType,
    val items: List<GroupItem>,
    val isActionEnabled: Boolean,
) {
    enum class GroupType { SERVICE, PARKING, KUDROVO, MEGA }

    /** One barrier: its controller's address, gate and relay, the zones a pass goes from and to, its number. */
    data class GroupItem(
        val name: String,
        val value: String,
        val gateId: String,
        val ctrlScreen: String,
        val fillDirectionZone: String,
        val spendDirectionZone: String,
        val routeNumber: Int,
        val text: String?,
    ) {
        /** What the list and the open dialog name the barrier by. */
        val key: Key get() = Key("$value/$gateId/$ctrlScreen")

        data class Key(val value: String)
    }
}
