package container

import navigation.PlaceholderFragment

/**
 * The order history's screen (`ui.main.HistoryNavigation` kind 0, AppActivity's `openOrderHistory`). The first
 * commit declares it nowhere and describes none of its content, so it is the placeholder that the other navigator
 * targets the first commit does not describe show (`navigation.PlaceholderFragment`).
 */
class ContainerFragment : PlaceholderFragment()
