package ui.main

import android.app.Application
import android.content.Intent
import app.common.RequestResult
import app.domain.AppDependencies
import app.domain.DependencyHolder
import app.domain.MainData
import app.domain.MainSecondaryDataCoroutine
import app.domain.Region
import app.domain.SendFirebaseTokenUseCase
import app.domain.SettingsStateStore
import app.navhost.AuthViewModel
import app.navhost.BaseViewModel
import app.repository.ApiRequests
import app.repository.BroadcastRegistry
import kotlinx.coroutines.coroutineScope

/*
 * The members HomeTabViewModel calls under other names than the classes it uses declare them.
 */

/**
 * The home tab's first stage: the region and, with a session, the client's card, bonuses and bonus levels. Without
 * a session the profile is a guest's. The sections of the second stage are kept from [state].
 */
internal suspend fun AppDependencies.load(state: MainData, forceUpdate: Boolean): MainData {
    if (ApiRequests.token == null) return state.copy(region = errorMapper.state, profile = MainData.Profile.Guest)
    val user = profileRepository.fetchAuthToken(forceUpdate)
    return state.copy(
        region = errorMapper.loadState(forceUpdate),
        profile = MainData.Profile.Registered(user, profileRepository.fetchPrices(), profileRepository.fetchContacts()),
    )
}

/** The second stage: promotions, bookings and documents, each section on its own (MainSecondaryDataCoroutine). */
internal suspend fun DependencyHolder.load(state: MainData, forceUpdate: Boolean): MainData =
    coroutineScope { MainSecondaryDataCoroutine(this@load, state, forceUpdate)(this) }

internal suspend fun SendFirebaseTokenUseCase.execute() = send()

/** A request with the view model's retry on an unauthorized answer. */
internal suspend fun <T> AuthViewModel.request(maxRetry: Int, block: suspend () -> T): RequestResult<T> =
    executeWithRetry(maxRetry, block)

/** The firework animation is still to be shown (the preference of the view model's animation tag). */
internal var BaseViewModel.isAnimationPending: Boolean
    get() = showAnimation
    set(value) { showAnimation = value }

internal val SettingsStateStore.selectedRegion get() = stateFlow

internal fun Region.toUiModel(): Region = this

internal val BroadcastRegistry.Companion.appContext: Application? get() = context

internal fun BroadcastRegistry.register(vm: BaseViewModel, action: String, callback: (Intent?) -> Unit) =
    registerReceiver(vm, action, callback)

internal fun BroadcastRegistry.unregister(vm: BaseViewModel) = unregisterAll(vm)
