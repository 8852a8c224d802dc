/*
 * Decides which payment helpers to offer and which screen result to produce for one pair of
 * BNPL-plan and order results. resolve hands any Loading pair straight to buildScreenState.
 * Otherwise it filters helper candidates through the feature flags and the helper config and
 * stores them in helpersStorage. It then merges the BNPL plan button with the card-list promo
 * banners and picks a HelperScenario from the cards, the required amount and the stored helpers.
 * Each scenario maps to one NavigationResult, except DefaultScenario, which also goes to
 * buildScreenState.
 */
package spay.sdk.internal

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.api.SPayHelpers
import spay.sdk.domain.interactor.OrderScreenInteractor
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.logging.SdkLogger
import spay.sdk.util.orZero

/**
 * A new instance is created for every zipped pair, so it holds no state between calls; lasting
 * state lives in the interactor's helperManager.
 */
class HelperScenarioResolver(
    private val interactor: OrderScreenInteractor,
    private val order: OrderScreenState,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun resolve(
        bnplPlanResult: ErrorIntent,
        result: ErrorIntent
    ): NavigationResult {
        // With the fallback plan flow from BnplZipSubscription, bnplPlanResult is Loading, so that
        // pair ends here without touching helper storage.
        if (bnplPlanResult is ErrorIntent.Loading || result is ErrorIntent.Loading) {
            return interactor.buildScreenState(order, bnplPlanResult, result, dispatcher)
        }

        val mgr = interactor.helperManager
        // A null config skips all helper filtering, so helpersStorage keeps whatever enabled set
        // it held before, and the scenario below is chosen from that set.
        val cfg = mgr.helperConfigProvider.getConfig()
        val priority = mgr.helpersStorage
        val bnplPlan = mgr.bnplPlan

        if (cfg != null) {
            val map = mgr.featureStorage.features

            val candidateHelpers = mutableListOf<SPayHelpers>()

            // The flags line up index by index with the helpers list below, and a missing feature
            // counts as false. BNPL is resolved with the BY_SYSTEM source, the card helpers with
            // null.
            val flags = listOf(
                map[FeatureKey.BNPL]?.let { it.resolve(HelpersFeature.HelpersSource.BY_SYSTEM) as Boolean }
                    ?: false,
                map[FeatureKey.CARD_HELPER_SBP]?.let { it.resolve(null) as Boolean } ?: false,
                map[FeatureKey.CARD_HELPER_CREDIT]?.let { it.resolve(null) as Boolean } ?: false,
                map[FeatureKey.CARD_HELPER_DEBIT]?.let { it.resolve(null) as Boolean } ?: false
            )
            val helpers = listOf(
                SPayHelpers.BNPL,
                SPayHelpers.SBP,
                SPayHelpers.CREDIT_CARD,
                SPayHelpers.DEBIT_CARD
            )

            // The order in candidateHelpers follows the helpers list. For example, flags [true,
            // false, true, true] yield [BNPL, CREDIT_CARD, DEBIT_CARD].
            flags.zip(helpers) { enabledFlag, helper ->
                if (enabledFlag) {
                    candidateHelpers.add(helper)
                }
            }

            // Turning helpers off empties the list, so the loop below runs zero times and an empty
            // enabled set is stored.
            if (!cfg.isHelperEnabled) {
                candidateHelpers.clear()
            }

            // Each pass removes at most one helper that must not be offered
            for (i in 0 until candidateHelpers.size) {
                // The range is fixed before the first pass, so n candidates get n passes, enough
                // to drop all of them. Continuing the example with CREDIT_CARD in disabledHelpers
                // and no BNPL button: pass one removes BNPL, pass two removes CREDIT_CARD, pass
                // three removes nothing, leaving [DEBIT_CARD].
                when {
                    cfg.disabledHelpers.contains(SPayHelpers.BNPL) &&
                        candidateHelpers.contains(SPayHelpers.BNPL) ->
                        candidateHelpers.remove(SPayHelpers.BNPL)
                    // BNPL is also dropped when its flag is off, when the plan has no buttonBnpl,
                    // or when isBnplAllowed() fails, even if the config does not disable it.
                    candidateHelpers.contains(SPayHelpers.BNPL) && !(
                        (
                            map[FeatureKey.BNPL]?.let {
                                it.resolve(HelpersFeature.HelpersSource.BY_SYSTEM) as Boolean
                            } ?: false
                            ) &&
                            bnplPlan.value?.buttonBnpl != null &&
                            mgr.isBnplAllowed()
                        ) ->
                        candidateHelpers.remove(SPayHelpers.BNPL)
                    cfg.disabledHelpers.contains(SPayHelpers.SBP) &&
                        candidateHelpers.contains(SPayHelpers.SBP) ->
                        candidateHelpers.remove(SPayHelpers.SBP)
                    cfg.disabledHelpers.contains(SPayHelpers.CREDIT_CARD) &&
                        candidateHelpers.contains(SPayHelpers.CREDIT_CARD) ->
                        candidateHelpers.remove(SPayHelpers.CREDIT_CARD)
                    cfg.disabledHelpers.contains(SPayHelpers.DEBIT_CARD) &&
                        candidateHelpers.contains(SPayHelpers.DEBIT_CARD) ->
                        candidateHelpers.remove(SPayHelpers.DEBIT_CARD)
                }
            }

            // Every later enabledHelpers() read in this method sees this list.
            priority.updateEnabledHelpers(candidateHelpers)

            SdkLogger.tag("HelperManager")
            SdkLogger.debug("enabledHints: ${candidateHelpers.joinToString { it.tag }}")
        } else {
            SdkLogger.error("SPayHelperConfig is null")
        }

        // listOfCards and bnplPlan are read as their current values. A null card body means no
        // cards and no promo banners.
        val cardsBody = mgr.listOfCards.value
        val toolList = cardsBody?.paymentToolInfo
        val banners = mutableListOf<ListOfCardsResponseBody.PromoInfo.BannerData>()

        // When the plan has a button, the BNPL banner comes first in the list. It is typed with
        // the BNPL tag, and its header is passed twice.
        bnplPlan.value?.buttonBnpl?.let { bnplBtn ->
            banners.add(
                ListOfCardsResponseBody.PromoInfo.BannerData(
                    SPayHelpers.BNPL.tag,
                    bnplBtn.header,
                    bnplBtn.header,
                    bnplBtn.content,
                    bnplBtn.activeButtonLogo,
                    emptyList()
                )
            )
        }

        mgr.listOfCards.value?.promoInfo?.bannerList?.let { banners.addAll(it) }

        SdkLogger.tag("HelperManager")
        SdkLogger.debug(
            "getHelpersScenarioState(): listOfPaymentToolInfo: ${toolList?.toolList}\n" +
                "bannersList: $banners" +
                "\n" +
                "requiredAmount: ${mgr.requiredAmount()}\n" +
                "requiredBNPLAmount: ${mgr.requiredBnplAmount()}\n" +
                "enabledHelpers: ${priority.enabledHelpers()}"
        )

        // Any cards or any enabled helper lead to the inner checks. With neither, the result is
        // BlockedScenario, which yields NoAction.
        val scenario = when {
            (
                !toolList?.toolList.isNullOrEmpty() ||
                    priority.enabledHelpers()
                        .isNotEmpty()
                ) -> {
                when {
                    // No cards but the DEBIT_CARD helper is on: only banners whose type equals
                    // DEBIT_CARD's tag are kept, and this list may be empty if no such banner
                    // exists.
                    toolList?.toolList.isNullOrEmpty() &&
                        priority
                            .enabledHelpers()
                            .contains(SPayHelpers.DEBIT_CARD) &&
                        banners.isNotEmpty() -> {
                        SdkLogger.tag("HelperManager")
                        SdkLogger.debug("getHelpersScenarioState(): \u041a\u0430\u0440\u0442\u044b \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u044e\u0442 \u0438 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u0430 \u043f\u043e\u043c\u043e\u0433\u0430\u0448\u043a\u0430 [SPayHelpers.DEBIT_CARD]")
                        val enabledPromoList = banners.filter {
                            priority
                                .enabledHelpers()
                                .map { helper -> helper.tag }
                                .contains(it.type)
                        }
                        HelperScenario.DebitOnlyScenario(
                            enabledPromoList
                                .filter {
                                    it.type == SPayHelpers.DEBIT_CARD.tag
                                }
                        )
                    }
                    // maxToolAmount is the largest single card amount, not a sum. Here cards exist
                    // but none covers requiredAmount and no SBP, CREDIT_CARD or BNPL helper is on,
                    // so the user gets NotEnoughFunds.
                    !toolList?.toolList.isNullOrEmpty() && (
                        maxToolAmount(toolList) < mgr.requiredAmount() &&
                            !priority.enabledHelpers()
                                .contains(SPayHelpers.SBP) &&
                            !priority.enabledHelpers()
                                .contains(SPayHelpers.CREDIT_CARD) &&
                            !priority.enabledHelpers()
                                .contains(SPayHelpers.BNPL)
                        ) -> {
                        SdkLogger.tag("HelperManager")
                        SdkLogger.debug("getHelpersScenarioState(): \u0423 \u043a\u043b\u0438\u0435\u043d\u0442\u0430 \u0435\u0441\u0442\u044c \u043a\u0430\u0440\u0442\u044b, \u043d\u043e \u043d\u0438 \u043d\u0430 \u043e\u0434\u043d\u043e\u0439 \u043d\u0435 \u0445\u0432\u0430\u0442\u0430\u0435\u0442 \u0434\u0435\u043d\u0435\u0433 \u043d\u0430 \u043e\u043f\u043b\u0430\u0442\u0443 \u0438 \u043f\u043e\u043c\u043e\u0433\u0430\u0448\u043a\u0438 \u043e\u0442\u043a\u043b\u044e\u0447\u0435\u043d\u044b")
                        HelperScenario.DisabledScenario
                    }
                    // The same shortfall, but with one of those helpers on and at least one banner
                    // present, shows the enabled helpers' banners except DEBIT_CARD. For example,
                    // amounts 500 and 1200 against 1500 give 1200 < 1500; with only SBP enabled
                    // and banners typed with BNPL's and SBP's tags, just the SBP banner remains.
                    // Every other case, including a card that covers the amount, falls to
                    // DefaultScenario.
                    !toolList?.toolList.isNullOrEmpty() &&
                        maxToolAmount(toolList) < mgr.requiredAmount() && (
                        priority.enabledHelpers()
                            .contains(SPayHelpers.SBP) ||
                            priority.enabledHelpers()
                                .contains(SPayHelpers.CREDIT_CARD) ||
                            priority.enabledHelpers()
                                .contains(SPayHelpers.BNPL)
                        ) &&
                        banners.isNotEmpty() -> {
                        SdkLogger.tag("HelperManager")
                        SdkLogger.debug("getHelpersScenarioState(): \u0423 \u043a\u043b\u0438\u0435\u043d\u0442\u0430 \u0435\u0441\u0442\u044c \u043a\u0430\u0440\u0442\u044b, \u043d\u043e \u043d\u0438 \u043d\u0430 \u043e\u0434\u043d\u043e\u0439 \u043d\u0435 \u0445\u0432\u0430\u0442\u0430\u0435\u0442 \u0434\u0435\u043d\u0435\u0433 \u043d\u0430 \u043e\u043f\u043b\u0430\u0442\u0443 \u0438 \u043f\u043e\u043c\u043e\u0433\u0430\u0448\u043a\u0438 \u0432\u043a\u043b\u044e\u0447\u0435\u043d\u044b")
                        val enabledPromoList = banners.filter {
                            priority.enabledHelpers().map { helper -> helper.tag }.contains(it.type)
                        }
                        HelperScenario.EnabledScenario(
                            enabledPromoList.filter { it.type != SPayHelpers.DEBIT_CARD.tag }
                        )
                    }
                    else -> HelperScenario.DefaultScenario
                }
            }
            else -> {
                SdkLogger.tag("HelperManager")
                SdkLogger.debug("getHelpersScenarioState(): \u041a\u0430\u0440\u0442\u044b \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u044e\u0442 \u0438 \u043f\u043e\u043c\u043e\u0433\u0430\u0448\u043a\u0438 \u043e\u0442\u043a\u043b\u044e\u0447\u0435\u043d\u044b")
                HelperScenario.BlockedScenario
            }
        }

        // Only DisabledScenario passes true as the last NavigationResult argument, and every
        // directly built result passes null as the second.
        return when (scenario) {
            HelperScenario.DefaultScenario -> interactor.buildScreenState(
                order,
                bnplPlanResult,
                result,
                dispatcher
            )
            HelperScenario.BlockedScenario -> NavigationResult(
                ErrorIntent.Content(ScreenAction.NoAction),
                null,
                false
            )
            is HelperScenario.DebitOnlyScenario -> NavigationResult(
                ErrorIntent.Content(
                    ScreenAction.ShowBanners(scenario.banners())
                ),
                null,
                false
            )
            HelperScenario.DisabledScenario -> NavigationResult(
                ErrorIntent.Content(ScreenAction.NotEnoughFunds),
                null,
                true
            )
            is HelperScenario.EnabledScenario -> NavigationResult(
                ErrorIntent.Content(
                    ScreenAction.ShowHelpers(scenario.banners())
                ),
                null,
                false
            )
        }
    }

    /**
     * Callers reach this only after checking that the list is non-empty, since maxOf has no value
     * for an empty list. Missing amounts pass through orZero.
     */
    private fun maxToolAmount(paymentToolInfo: ListOfCardsResponseBody.PaymentToolInfo?): Long =
        paymentToolInfo?.toolList?.maxOf { it.amountData?.amount.orZero() }.orZero()
}
