package app.ui3

/**
 * The banner pager's page (R8's `U2.a_2`, the base of [ViewStateHolder]): the page shown, which the auto-scroll and
 * the swipes move and the pager starts on again after recreation.
 */
open class AlphaPagerPageState {
    var pageIndex: Int = 0
}
