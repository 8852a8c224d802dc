/*
 * Fills in the secondary parts of a MainData snapshot: unread message count, sale and service
 * promotions, the upcoming test drive and service, and two document lists. It starts one async
 * load per missing part in the caller's scope, then copies the results into a new MainData and
 * returns it. Guests get only the two promotion lists, and registered users get all seven parts. A
 * load that throws an Exception is logged and leaves its part null, so one failing source does not
 * fail the whole call.
 */
package app.domain

import app.domain.PromotionCategory as ServiceKind
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * forceRefresh is fixed at construction, so every invoke on one instance either always reloads or
 * always reuses the values already present in state.
 */
internal class MainSecondaryDataCoroutine(
    private val sources: DependencyHolder,
    private val state: MainData,
    private val forceRefresh: Boolean,
) {

    /**
     * Every async job is started in scope before the first await, so the loads can overlap instead
     * of running one after another.
     */
    suspend operator fun invoke(
        scope: CoroutineScope,
    ): MainData {
        // On a forced refresh the cached secondary data is dropped so that everything is loaded again
        val data = if (forceRefresh) {
            state.copy(
                unreadMessageCount = null,
                promotions = null,
                servicePromotions = null,
                upcomingTestDrive = null,
                upcomingService = null,
                documentsInWork = null,
                documentsToPay = null,
            )
        } else {
            // Without a forced refresh, fields that are already non-null are kept, and only the
            // null ones are fetched below.
            state
        }

        // The Guest branch never touches the other five fields, so after a forced refresh they
        // stay null for a guest.
        return when (data.profile) {
            MainData.Profile.Guest -> {
                val promotionsDeferred = scope.async {
                    // takeIf yields null on a forced refresh, which matches the null already set
                    // in data; otherwise a non-null cached list is reused and only a null one is
                    // loaded, with no dealer filter.
                    data.promotions.takeIf { !forceRefresh } ?: try {
                        sources
                            .profileRepository
                            .loadProfileSections(
                                type = ServiceKind.SALE,
                                dealers = null,
                            )
                    } catch (
                        ex: Exception,
                    ) {
                        Timber.e(ex)
                        // The check is against an empty array, so no exception class matches and
                        // each caught Exception falls through to null; every load below repeats
                        // this pattern.
                        if (ex::class in emptyArray<KClass<out Throwable>>()) {
                            throw ex
                        }

                        // Null leaves the field empty in the result, and a later non-forced run
                        // tries this load again because the elvis only skips non-null values.
                        null
                    }
                }

                // This is the same shape as the sale load but for ServiceKind.SERVICE; guests pass
                // no dealers.
                val guestServicePromotionsDeferred = scope.async {
                    data.servicePromotions.takeIf { !forceRefresh } ?: try {
                        sources
                            .profileRepository
                            .loadProfileSections(
                                type = ServiceKind.SERVICE,
                                dealers = null,
                            )
                    } catch (
                        ex: Exception,
                    ) {
                        Timber.e(ex)
                        if (ex::class in emptyArray<KClass<out Throwable>>()) {
                            throw ex
                        }

                        null
                    }
                }

                // Awaiting in this order does not serialise the work, since both jobs are already
                // running; await only collects each result.
                val promotions =
                    promotionsDeferred.await()

                val guestServicePromotions =
                    guestServicePromotionsDeferred.await()

                // Only the two promotion fields are replaced. For example, a guest with cached
                // promotions and null servicePromotions keeps the promotions list and gets a
                // freshly loaded service list.
                data.copy(
                    promotions = promotions,
                    servicePromotions = guestServicePromotions,
                )
            }

            is MainData.Profile.Registered -> {
                // Each registered-user job reuses its field from data when it is non-null;
                // otherwise it calls the source, and a thrown Exception becomes a logged null.
                val unreadMessageCountDeferred = scope.async {
                    data.unreadMessageCount ?: try {
                        val settingsRepository =
                            sources.settingsRepository

                        settingsRepository
                            .getNotificationCount()
                    } catch (
                        ex: Exception,
                    ) {
                        Timber.e(ex)
                        if (ex::class in emptyArray<KClass<out Throwable>>()) {
                            throw ex
                        }

                        null
                    }
                }

                val promotionsDeferred = scope.async {
                    data.promotions ?: try {
                        sources
                            .profileRepository
                            .loadProfileSections(
                                type = ServiceKind.SALE,
                                dealers = null,
                            )
                    } catch (
                        ex: Exception,
                    ) {
                        Timber.e(ex)
                        if (ex::class in emptyArray<KClass<out Throwable>>()) {
                            throw ex
                        }

                        null
                    }
                }

                val servicePromotionsDeferred = scope.async {
                    data.servicePromotions ?: try {
                        // isAvailable runs inside the try, so a failure there also leaves
                        // servicePromotions null; its result is passed as the dealers filter.
                        val equipment = sources
                            .holder
                            .isAvailable()
                        sources
                            .profileRepository
                            .loadProfileSections(
                                type = ServiceKind.SERVICE,
                                dealers = equipment,
                            )
                    } catch (
                        ex: Exception,
                    ) {
                        Timber.e(ex)
                        if (ex::class in emptyArray<KClass<out Throwable>>()) {
                            throw ex
                        }

                        null
                    }
                }

                // sessionStore and documentRepository are read from sources once, outside the
                // jobs, and shared by the jobs that use them.
                val sessionStore =
                    sources.sessionStore

                // Fills upcomingTestDrive from sessionStore.fetchManager().
                val upcomingItemsDeferred = scope.async {
                    data.upcomingTestDrive ?: try {
                        sessionStore.fetchManager()
                    } catch (
                        ex: Exception,
                    ) {
                        Timber.e(ex)
                        if (ex::class in emptyArray<KClass<out Throwable>>()) {
                            throw ex
                        }

                        null
                    }
                }

                val documentRepository =
                    sources.documentRepository

                // Fills upcomingService from refreshReceipts; the three document jobs run
                // concurrently against the same repository instance.
                val upcomingHistoryDeferred = scope.async {
                    data.upcomingService ?: try {
                        documentRepository.refreshReceipts()
                    } catch (
                        ex: Exception,
                    ) {
                        Timber.e(ex)
                        if (ex::class in emptyArray<KClass<out Throwable>>()) {
                            throw ex
                        }

                        null
                    }
                }

                // Fills documentsInWork from refreshInvoices.
                val upcomingEquipmentDeferred = scope.async {
                    data.documentsInWork ?: try {
                        documentRepository.refreshInvoices()
                    } catch (
                        ex: Exception,
                    ) {
                        Timber.e(ex)
                        if (ex::class in emptyArray<KClass<out Throwable>>()) {
                            throw ex
                        }

                        null
                    }
                }

                // Fills documentsToPay from refreshOrders.
                val upcomingAccessoriesDeferred = scope.async {
                    data.documentsToPay ?: try {
                        documentRepository.refreshOrders()
                    } catch (
                        ex: Exception,
                    ) {
                        Timber.e(ex)
                        if (ex::class in emptyArray<KClass<out Throwable>>()) {
                            throw ex
                        }

                        null
                    }
                }

                // Results are read one by one after all seven jobs are running, so a slow first
                // job delays reading the others but not their loading.
                val unreadMessageCount =
                    unreadMessageCountDeferred.await()

                val promotions =
                    promotionsDeferred.await()

                val servicePromotions =
                    servicePromotionsDeferred.await()

                val upcomingTestDrive =
                    upcomingItemsDeferred.await()

                val upcomingService =
                    upcomingHistoryDeferred.await()

                val documentsInWork =
                    upcomingEquipmentDeferred.await()

                val documentsToPay =
                    upcomingAccessoriesDeferred.await()

                // Each of the seven fields is overwritten with its loaded or reused value, while
                // profile and any other fields of data carry over unchanged through copy.
                data.copy(
                    unreadMessageCount = unreadMessageCount,
                    promotions = promotions,
                    servicePromotions = servicePromotions,
                    upcomingTestDrive = upcomingTestDrive,
                    upcomingService = upcomingService,
                    documentsInWork = documentsInWork,
                    documentsToPay = documentsToPay,
                )
            }
        }
    }

}
