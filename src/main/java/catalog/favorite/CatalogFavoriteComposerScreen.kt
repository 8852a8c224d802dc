/*
 * Renders the favorites catalog screen in two layers. favoriteScreen gets a
 * CatalogFavoriteViewModel, reads its uiState, sends state events to the four navigation
 * callbacks, and passes the view model's handlers as method references into favoriteContent.
 * Depending on the current dialog, it then adds an error dialog. favoriteContent wraps a scroll
 * box (header plus list) and a page footer in a titled section. The list state and the
 * DragScrollConnection it builds are shared by the scroll box, its nested-scroll modifier and a
 * handler keyed on the list's scroll flag and item count. Each function ends by giving impl.X()'s
 * scope an object built from its own arguments and the original changed value.
 */
@file:JvmName("CatalogFavoriteKt")
package catalog.favorite

import D0.B0_2
import D0.I0_2
import D0.T_2
import D0.u1_2
import D0.x1_2
import D0.y1_2
import Ua.F_2
import androidx.compose.foundation.layout.FillElement
import androidx.lifecycle.V_2
import app.navhost.AuthStateObserverKt
import app.common.EmployeeListRepository
import app.domain.MultiAction
import app.events.ScreenViewModelEvents
import app.paging.PageFooterKt
import app.paging.PageState
import app.ui3.DragScrollConnection
import app.ui3.ScrollBoxes
import app.ui3.SlotLayouts
import kotlin.reflect.KFunction
import m0.K_2
import m1.L_2

/**
 * Favorites catalog screen content rendered from [state].
 */
fun favoriteContent(state: CatalogFavoriteUIState, onBackClick: () -> Unit, onTypeItemSelected: (Int) -> Unit, onRefreshRequest: () -> Unit, onLoadMoreRequest: () -> Unit, onItemClick: (Int) -> Unit, onBannerItemClick: (Int) -> Unit, onItemFavoriteClick: (Int) -> Unit, composer: D0.l_2, changed: Int) {
    var changed2 = changed
    val impl: D0.m_2 = composer.r(1734198582)
    // Each parameter owns a pair of bits in changed2: state uses 2 and 4, onBackClick 16 and 32,
    // and so on up to onItemFavoriteClick with 4194304 and 8388608. The higher bit of a pair is
    // set when the check returns true, the lower one otherwise.
    changed2 = changed2 or (if (impl.L(state)) 4 else 2)
    changed2 = changed2 or (if (impl.m(onBackClick)) 32 else 16)
    changed2 = changed2 or (if (impl.m(onTypeItemSelected)) 256 else 128)
    changed2 = changed2 or (if (impl.m(onRefreshRequest)) 2048 else 1024)
    changed2 = changed2 or (if (impl.m(onLoadMoreRequest)) 16384 else 8192)
    changed2 = changed2 or (if (impl.m(onItemClick)) 131072 else 65536)
    changed2 = changed2 or (if (impl.m(onBannerItemClick)) 1048576 else 524288)
    changed2 = changed2 or (if (impl.m(onItemFavoriteClick)) 8388608 else 4194304)
    // 4793490 is the sum of the eight lower bits (2+16+128+1024+8192+65536+524288+4194304), and
    // the mask adds bit 1. The else branch runs only when every check returned false, bit 1 of
    // changed is clear, and impl.u() returns true.
    if ((changed2 and 4793491) != 4793490 || !impl.u()) {
        // Shifting right by 6 moves onRefreshRequest's bits 1024/2048 down to 16/32, inside the
        // 112 mask. onTypeItemSelected's bits 128/256 become 2/4 and are masked out.
        val i3 = (changed2 shr 6) and 112
        val contentState: PageState<CatalogFavoriteUIState.Content> = state.loading
        // This refresh state is used again by the list content and by PageFooter, so all three
        // work from the same value.
        val pagerState: y0.m_2 = EmployeeListRepository.rememberRefreshState(contentState, onRefreshRequest, impl, i3)
        val listState: m0.D_2 = K_2.a(0, 0, impl, 0, 3)
        impl.M(335342346)
        val listChanged: Boolean = impl.L(listState)
        var nestedScrollHelper: Any? = impl.g()
        // The stored helper is rebuilt only when the check on listState returns true or when
        // impl.g() returns the D0.l_2.a_2.a sentinel. Otherwise the cached object is used again.
        if (listChanged || nestedScrollHelper === D0.l_2.a_2.a) {
            nestedScrollHelper = MultiAction(listState, 2)
            impl.E(nestedScrollHelper)
        }
        val helper = nestedScrollHelper as () -> Boolean
        impl.V(false)
        // The connection made here is used in three places: by the nested-scroll modifier, by the
        // ScrollBox through its scrollState, and by scrollToTop below.
        val nestedScrollHelper2: DragScrollConnection = ScrollBoxes.rememberCanScroll(helper, impl, 0)
        val titledSection: L0.b_2 = L0.d_2.c(
            -1436682590,
            { recomposer: D0.l_2, changed3: Int ->
                if ((changed3 and 3) == 2 && recomposer.u()) {
                    recomposer.x()
                } else {
                    val fillAvailable: FillElement = androidx.compose.foundation.layout.i_2.c
                    val scrollModifier: androidx.compose.ui.e_2 = B.s_2.z(androidx.compose.ui.input.nestedscroll.a_2.a(fillAvailable, nestedScrollHelper2, null))
                    val contentAlignment: L_2 = l0.j_2.e(P0.b_2.a_2.a, false)
                    val parseIntArg: Int = recomposer.F()
                    val b0: B0_2 = recomposer.A()
                    val contentModifier: androidx.compose.ui.e_2 = androidx.compose.ui.c_2.c(recomposer, scrollModifier)
                    val nodeFactory = o1.g_2.a_2.b_5
                    if (recomposer.w() == null) {
                        x1_2.b()
                    }
                    recomposer.t()
                    if (recomposer.o()) {
                        recomposer.y(nodeFactory)
                    } else {
                        recomposer.B()
                    }
                    y1_2.I(recomposer, contentAlignment, o1.g_2.a_2.g_5)
                    y1_2.I(recomposer, b0, o1.g_2.a_2.f_4)
                    val setMeasurePolicy = o1.g_2.a_2.j
                    // A9.n_2.f runs when recomposer.o() is true or when recomposer.g() differs
                    // from the value read into parseIntArg at the start of this block.
                    if (recomposer.o() || recomposer.g() != parseIntArg) {
                        A9.n_2.f(parseIntArg, recomposer, parseIntArg, setMeasurePolicy)
                    }
                    y1_2.I(recomposer, contentModifier, o1.g_2.a_2.d_4)
                    // The header slot gets the state, the shared connection and the type-selection
                    // callback. The list slot gets the refresh state, the list state and the
                    // paging and click callbacks.
                    val invoke: L0.b_2 = L0.d_2.c(-1624675635, ColleagueDetailsBody(state, nestedScrollHelper2, onTypeItemSelected), recomposer)
                    val dragContent: L0.b_2 = L0.d_2.c(371115283, EmployeeParkingState(state, pagerState, onLoadMoreRequest, listState, onBannerItemClick, onItemClick, onItemFavoriteClick), recomposer)
                    ScrollBoxes.ScrollBox(nestedScrollHelper2.scrollState, invoke, false, null, dragContent, recomposer, 24624, 12)
                    // The footer reads state.loading, which is also the source of contentState
                    // above.
                    PageFooterKt.PageFooter(state.loading, pagerState, recomposer, 518)
                    recomposer.J()
                }
                Unit
            },
            impl
        )
        // Shifting left by 3 moves onBackClick's bits 16/32 to 128/256, and the 896 mask keeps
        // them. The result is then combined with the fixed 1572870.
        SlotLayouts.TitledSection("Избранное", null, onBackClick, null, null, null, titledSection, impl, ((changed2 shl 3) and 896) or 1572870, 58)
        val nestedScrollHelper3 = nestedScrollHelper2
        // shouldScroll and itemCount are passed as the first two arguments of T_2.g together with
        // the handler. They are read in this pass, so the values used come from this pass's list
        // state and item list.
        val shouldScroll: Boolean = listState.c()
        val itemCount: Int = contentState.items.size
        impl.M(335496012)
        // The handler is rebuilt when either the list state or the connection check reports a
        // change. This keeps both captured references current.
        val scrollChanged: Boolean = impl.L(listState) or impl.m(nestedScrollHelper3)
        var scrollHandler: Any? = impl.g()
        if (scrollChanged || scrollHandler === D0.l_2.a_2.a) {
            // Resets the collapsing scroll state when the list can no longer scroll back.
            val scrollToTop: suspend F_2.() -> Unit = {
                if (!listState.c()) {
                    nestedScrollHelper3.scrollState.a(0.0f)
                }
            }
            scrollHandler = scrollToTop
            impl.E(scrollHandler)
        }
        val handler = scrollHandler as suspend F_2.() -> Unit
        impl.V(false)
        T_2.g(shouldScroll, itemCount, handler, impl)
    } else {
        impl.x()
    }
    val scope: I0_2? = impl.X()
    if (scope != null) {
        // The original changed is passed rather than changed2, so the bits computed above are not
        // carried into this object.
        scope.d = ScreenContentBinder(state, onBackClick, onTypeItemSelected, onRefreshRequest, onLoadMoreRequest, onItemClick, onBannerItemClick, onItemFavoriteClick, changed)
    }
}

/**
 * Favorites catalog screen bound to [CatalogFavoriteViewModel].
 */
fun favoriteScreen(onBack: () -> Unit, viewModel: CatalogFavoriteViewModel, onAddTab: (Int) -> Unit, onTabClick: (Int) -> Unit, onTabLongClick: (Int) -> Unit, composer: D0.l_2, changed: Int) {
    var viewModel2: CatalogFavoriteViewModel = viewModel
    var changed2 = changed
    val impl: D0.m_2 = composer.r(-1263974811)
    changed2 = changed2 or (if (impl.m(onBack)) 4 else 2)
    // viewModel's pair of bits is always set to 16, with no check against the argument.
    changed2 = changed2 or 16
    changed2 = changed2 or (if (impl.m(onAddTab)) 256 else 128)
    changed2 = changed2 or (if (impl.m(onTabClick)) 2048 else 1024)
    changed2 = changed2 or (if (impl.m(onTabLongClick)) 16384 else 8192)
    // 9362 is 2+16+128+1024+8192, the lower bits of all five parameters, and the mask adds bit 1.
    if ((changed2 and 9363) != 9362 || !impl.u()) {
        impl.q0()
        // A view model is looked up when bit 1 of the incoming changed is clear or impl.c0()
        // returns true. Otherwise the passed viewModel stays in viewModel2.
        if (((changed and 1) == 0) || impl.c0()) {
            impl.f(1729797275)
            val localStore: V_2? = K2.a_2.a(impl)
            if (localStore != null) {
                // Creation extras come from the store when it is an androidx.lifecycle.i_2, and
                // otherwise from J2.a_2.a_3.b. A null key is passed.
                val extras: J2.a_2 = if (localStore is androidx.lifecycle.i_2) localStore.defaultViewModelCreationExtras else J2.a_2.a_3.b
                val viewModelKey: String? = null
                viewModel2 = K2.b_2.a(CatalogFavoriteViewModel::class, localStore, viewModelKey, null, extras, impl)
            } else {
                // If K2.a_2.a returns null, composition stops with this exception instead of going
                // on without a view model.
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            impl.V(false)
            // Both branches clear bits 16, 32 and 64, so the forced 16 from above never reaches
            // later mask tests.
            changed2 = changed2 and 112.inv()
        } else {
            impl.x()
            changed2 = changed2 and 112.inv()
        }
        impl.W()
        AuthStateObserverKt.ObserveAuthState(viewModel2, impl, 0)
        // The state is read through state.value three times: for the event, for the content, and
        // for the dialog. Each read takes the value current at that point.
        val state: u1_2<CatalogFavoriteUIState> = B4.e_2.p(viewModel2.uiState, impl, 0)
        val eventState = state.value.event
        // The check is true when any navigation callback's pair holds its higher bit: 4 for
        // onBack, 256 for onAddTab, 2048 for onTabClick or 16384 for onTabLongClick. In that case
        // the router is rebuilt with the new callbacks.
        val eventChanged: Boolean = ((changed2 and 14) == 4) or ((changed2 and 896) == 256) or ((changed2 and 7168) == 2048) or ((57344 and changed2) == 16384)
        impl.M(827874508)
        var eventHandler: Any? = impl.g()
        if (eventChanged || eventHandler === D0.l_2.a_2.a) {
            eventHandler = ScreenEventRouter(onBack, onAddTab, onTabClick, onTabLongClick)
            impl.E(eventHandler)
        }
        val handler = eventHandler as (CatalogFavoriteUIState.Event) -> Unit
        impl.V(false)
        ScreenViewModelEvents.EventEffect(viewModel2, eventState, handler, impl, 0)
        val currentState: CatalogFavoriteUIState = state.value
        impl.M(827890099)
        val viewModelChanged: Boolean = impl.m(viewModel2)
        var typeItemSelectedCallback: Any? = impl.g()
        if (viewModelChanged || typeItemSelectedCallback === D0.l_2.a_2.a) {
            // Each view model handler is stored as a method reference and made again only when
            // impl.m(viewModel2) returns true or the sentinel is returned. The same pattern is
            // repeated for every callback below.
            typeItemSelectedCallback = viewModel2::onTypeItemSelected
            impl.E(typeItemSelectedCallback)
        }
        val typeItemSelectedCallback2 = typeItemSelectedCallback as KFunction<*>
        impl.V(false)
        impl.M(827891953)
        val refreshChanged: Boolean = impl.m(viewModel2)
        var refreshRequestCallback: Any? = impl.g()
        if (refreshChanged || refreshRequestCallback === D0.l_2.a_2.a) {
            refreshRequestCallback = viewModel2::onRefreshRequest
            impl.E(refreshRequestCallback)
        }
        val refreshRequestCallback2 = refreshRequestCallback as KFunction<*>
        impl.V(false)
        impl.M(827893778)
        val loadMoreChanged: Boolean = impl.m(viewModel2)
        var loadMoreRequestCallback: Any? = impl.g()
        if (loadMoreChanged || loadMoreRequestCallback === D0.l_2.a_2.a) {
            loadMoreRequestCallback = viewModel2::onLoadMoreRequest
            impl.E(loadMoreRequestCallback)
        }
        val loadMoreRequestCallback2 = loadMoreRequestCallback as KFunction<*>
        impl.V(false)
        impl.M(827895436)
        val backClickChanged: Boolean = impl.m(viewModel2)
        var backClickCallback: Any? = impl.g()
        if (backClickChanged || backClickCallback === D0.l_2.a_2.a) {
            backClickCallback = viewModel2::onBackClick
            impl.E(backClickCallback)
        }
        val backClickCallback2 = backClickCallback as KFunction<*>
        impl.V(false)
        impl.M(827896908)
        val itemClickChanged: Boolean = impl.m(viewModel2)
        var itemClickCallback: Any? = impl.g()
        if (itemClickChanged || itemClickCallback === D0.l_2.a_2.a) {
            itemClickCallback = viewModel2::onItemClick
            impl.E(itemClickCallback)
        }
        val itemClickCallback2 = itemClickCallback as KFunction<*>
        impl.V(false)
        impl.M(827898578)
        val bannerClickChanged: Boolean = impl.m(viewModel2)
        var bannerClickCallback: Any? = impl.g()
        if (bannerClickChanged || bannerClickCallback === D0.l_2.a_2.a) {
            bannerClickCallback = viewModel2::onBannerItemClick
            impl.E(bannerClickCallback)
        }
        val bannerClickCallback2 = bannerClickCallback as KFunction<*>
        impl.V(false)
        impl.M(827900500)
        val favoriteClickChanged: Boolean = impl.m(viewModel2)
        var favoriteClickCallback: Any? = impl.g()
        if (favoriteClickChanged || favoriteClickCallback === D0.l_2.a_2.a) {
            favoriteClickCallback = viewModel2::onItemFavoriteClick
            impl.E(favoriteClickCallback)
        }
        val favoriteClickCallback2 = favoriteClickCallback as KFunction<*>
        impl.V(false)
        // Each KFunction is cast to the function type favoriteContent expects, and changed is 0,
        // so every parameter pair starts out clear there.
        favoriteContent(
            currentState,
            backClickCallback2 as () -> Unit,
            typeItemSelectedCallback2 as (Int) -> Unit,
            refreshRequestCallback2 as () -> Unit,
            loadMoreRequestCallback2 as () -> Unit,
            itemClickCallback2 as (Int) -> Unit,
            bannerClickCallback2 as (Int) -> Unit,
            favoriteClickCallback2 as (Int) -> Unit,
            impl,
            0,
        )
        val contentError: CatalogFavoriteUIState.Dialog? = state.value.dialog
        // A null dialog still opens and closes a group, so that every branch of this chain opens
        // one before the dialog code is reached.
        if (contentError == null) {
            impl.M(-104790934)
            impl.V(false)
        } else if (contentError is CatalogFavoriteUIState.Dialog.MessageError) {
            val messageError = contentError as CatalogFavoriteUIState.Dialog.MessageError
            impl.M(827905678)
            impl.M(827908334)
            val dialogViewModelChanged: Boolean = impl.m(viewModel2)
            var dismissCallback: Any? = impl.g()
            if (dialogViewModelChanged || dismissCallback === D0.l_2.a_2.a) {
                dismissCallback = viewModel2::dismissDialog
                impl.E(dismissCallback)
            }
            val dismissCallback2 = dismissCallback as KFunction<*>
            impl.V(false)
            val dialogMessage: String = messageError.message
            // The message dialog only gets a dismiss action, which clears the dialog through the
            // view model.
            app.dialog.ErrorDialogKt.showErrorMessage(dialogMessage, null, dismissCallback2 as () -> Unit, impl, 0, 2)
            impl.V(false)
        } else {
            if (contentError !is CatalogFavoriteUIState.Dialog.RepeatableError) {
                // Only MessageError and RepeatableError are handled. Any other Dialog subtype
                // throws the value returned by A9.m_2.n.
                throw A9.m_2.n(827902289, impl, false)
            }
            impl.M(827911552)
            val repeatableError = contentError as CatalogFavoriteUIState.Dialog.RepeatableError
            impl.M(827914254)
            val dialogViewModelChanged: Boolean = impl.m(viewModel2)
            var dismissCallback3: Any? = impl.g()
            if (dialogViewModelChanged || dismissCallback3 === D0.l_2.a_2.a) {
                dismissCallback3 = viewModel2::dismissDialog
                impl.E(dismissCallback3)
            }
            val dismissCallback4 = dismissCallback3 as KFunction<*>
            impl.V(false)
            val dialogMessage2: String = repeatableError.message
            impl.M(827916037)
            val loadChanged: Boolean = impl.m(viewModel2)
            var loadCallback: Any? = impl.g()
            if (loadChanged || loadCallback === D0.l_2.a_2.a) {
                loadCallback = viewModel2::load
                impl.E(loadCallback)
            }
            val loadCallback2 = loadCallback as KFunction<*>
            impl.V(false)
            // The repeatable dialog has both a dismiss action and a retry action, and the retry
            // calls the view model's load.
            app.dialog.ErrorDialogKt.showPhoneErrorDialog(dialogMessage2, dismissCallback4 as () -> Unit, loadCallback2 as () -> Unit, impl, 0)
            impl.V(false)
        }
    } else {
        impl.x()
    }
    val scope: I0_2? = impl.X()
    if (scope != null) {
        // The object stored here keeps viewModel2, so it holds the view model found above rather
        // than the viewModel argument.
        scope.d = ScreenContentLambda(onBack, viewModel2, onAddTab, onTabClick, onTabLongClick, changed)
    }
}
