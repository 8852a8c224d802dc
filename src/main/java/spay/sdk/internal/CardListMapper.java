/*
 * Turns the cards from a list-of-cards response into the card selection screen's state for one
 * payment amount. Cards are split by whether their amount covers paymentAmount. Each group may be
 * sorted when the CARD_LIST_SORT toggle is on. Covering cards then become BankCardItem entries and
 * the rest become CompactCardItem entries. Each item's layout depends on the CARD_BALANCE and
 * S_BONUSES toggles from PaymentTokenProvider, on whether the card has additional cards, and on
 * the tool currently selected in the SPayState navigation state. The result is one mixed list:
 * covering cards first, then a not-enough-money header followed by the remaining cards.
 */
package spay.sdk.internal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import camera.capture.AmountUtils;
import spay.sdk.R_2;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

/**
 * Its only fields are the two injected collaborators, so toggles and navigation state are read
 * again on every call rather than cached.
 */
public final class CardListMapper {

    /**
     * Used only through its state holder, whose current value must be a NavigationResult; that
     * value's selectedTool decides each item's background colour.
     */
    public final SPayState store;
    /**
     * Supplies the featureToggles map; a toggle missing from the map counts as off everywhere in
     * this class.
     */
    public final PaymentTokenProvider settings;

    public CardListMapper(SPayState store, PaymentTokenProvider settings) {
        this.store = store;
        this.settings = settings;
    }

    /**
     * Builds the state in two passes over cards, one per group, and returns selectedIndex
     * unchanged together with the combined item list. selectedIndex is compared with a card's
     * position in the unsorted cards list. Sorting therefore changes where an item appears but not
     * which item shows the selected icon. An empty cards list yields an empty item list with no
     * header.
     */
    public final CardListState buildCardList(
        List<ListOfCardsResponseBody.PaymentToolInfo.Tool> cards,
        int selectedIndex,
        long paymentAmount
    ) {
        // A card goes here when its amount, passed through AmountUtils.orZero, is at least
        // paymentAmount. With paymentAmount 1000, cards holding 1500 and 1000 qualify, while one
        // holding 300 does not.
        List<ListOfCardsResponseBody.PaymentToolInfo.Tool> affordableCards = new ArrayList<>();
        for (ListOfCardsResponseBody.PaymentToolInfo.Tool card : cards) {
            ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = card.getAmountData();
            Long cardAmount = amountData != null ? amountData.getAmount() : null;
            if (AmountUtils.orZero(cardAmount) >= paymentAmount) {
                affordableCards.add(card);
            }
        }

        // Starts as the filtered list itself and is replaced only when the sort toggle is on.
        List<ListOfCardsResponseBody.PaymentToolInfo.Tool> sortedAffordableCards = affordableCards;
        FeatureToggle sortCardsToggle = settings.featureToggles.get(FeatureKey.CARD_LIST_SORT);
        // evaluate(null) must return a Boolean here: a null result throws NullPointerException on
        // unboxing, and any other type throws ClassCastException.
        if (sortCardsToggle != null && (Boolean) sortCardsToggle.evaluate(null)) {
            Comparator<ListOfCardsResponseBody.PaymentToolInfo.Tool> bySize = new CardOrderComparator<>();
            // CardOrderComparator is applied first and CardPriorityComparator second; each call's
            // result is the list the next step receives.
            sortedAffordableCards = n9.v_2.N0(sortedAffordableCards, bySize);

            Comparator<ListOfCardsResponseBody.PaymentToolInfo.Tool> byPriority = new CardPriorityComparator<>();
            sortedAffordableCards = n9.v_2.N0(sortedAffordableCards, byPriority);
        }

        // One BankCardItem is produced per covering card, in the order of the possibly sorted
        // list.
        List<BankCardItem> bankCardItems = new ArrayList<>(n9.p_2.X(sortedAffordableCards, 10));
        for (ListOfCardsResponseBody.PaymentToolInfo.Tool card : sortedAffordableCards) {
            // The balance toggle is looked up again for every card. It chooses between the layouts
            // showing amount and product name and the layouts showing the payment system type.
            FeatureToggle showBalanceToggle = settings.featureToggles.get(FeatureKey.CARD_BALANCE);
            boolean showBalanceToggleEnabled = showBalanceToggle != null && (Boolean) showBalanceToggle.evaluate(null);

            // Chooses the compound-wallet layout, which carries a plural resource and the
            // additional-card count, over the plain card-number layout.
            boolean hasAdditionalCards = AmountUtils.isGreaterThan(card.getCountAdditionalCards(), 0);

            int backgroundColorRes;
            String cardNumber = card.getCardNumber();
            // Casts the current state holder value, so any other state type throws
            // ClassCastException here; a null selectedTool leaves a null number to compare
            // against.
            NavigationResult navigationResult = (NavigationResult) store.getStateHolder().state.getValue();
            ListOfCardsResponseBody.PaymentToolInfo.Tool selectedCard = navigationResult.selectedTool;
            String selectedCardNumber = selectedCard != null ? selectedCard.getCardNumber() : null;

            // Background colour comes from comparing this card's number with the selected tool's
            // number, while the selection icon comes from the index below. The two can disagree
            // when selectedTool and selectedIndex point at different cards.
            if (A9.o_2.b(cardNumber, selectedCardNumber)) {
                backgroundColorRes = R_2.color.spay_card_selected_background_12;
            } else {
                backgroundColorRes = R_2.color.spay_card_selection_background;
            }
            // indexOf searches the original cards list using equals. A card equal to an earlier
            // one gets that earlier index, and the icon is selected only when that index equals
            // selectedIndex.
            int index = cards.indexOf(card);
            int selectionIconRes = index == selectedIndex
                ? R_2.drawable.spay_ic_selected
                : R_2.drawable.spay_ic_unselected;

            // When this toggle is off or missing, every branch passes 0 as the bonus value.
            FeatureToggle showBonusesToggle = settings.featureToggles.get(FeatureKey.S_BONUSES);
            boolean showBonusesToggleEnabled = showBonusesToggle != null && (Boolean) showBonusesToggle.evaluate(null);

            BankCardItem bankCardItem;
            // The two flags give four layouts: balance with additional cards, balance alone,
            // additional cards alone, and neither. Only the two balance layouts carry the amount
            // text and product name and pass false as the eleventh argument. The other two carry
            // the raw payment system type and an empty product name, and pass true.
            if (showBalanceToggleEnabled && hasAdditionalCards) {
                int paymentId = card.getPaymentId();
                String cardNumberForFiltering = card.getCardNumber();
                if (cardNumberForFiltering == null) {
                    cardNumberForFiltering = "";
                }
                // The currency pattern receives two arguments in this order: the formatted amount,
                // then the currency code. Each becomes an empty string when amount data or the
                // value itself is absent.
                int resId = R_2.string.spay_currency_pattern;
                Object[] fileName = new Object[2];
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData info = card.getAmountData();
                String amountData = info != null ? AmountUtils.formatAmount(info.getAmount()) : null;
                if (amountData == null) {
                    amountData = "";
                }
                fileName[0] = amountData;
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData inputData = card.getAmountData();
                String currency = inputData != null ? inputData.getCurrency() : null;
                fileName[1] = currency != null ? currency : "";

                PatternText amount = new PatternText(resId, n9.n_2.E0(fileName));
                String cardLogoUrl = card.getCardLogoUrl();
                int cardNumberRes = R_2.string.spay_card_compound_wallet_number_pattern;
                int additionalCardsPluralRes = R_2.plurals.spay_order_compound_wallet_f;
                Integer additionalCardsCount = card.getCountAdditionalCards();
                String count = Sa.q_2.u0(card.getProductName()).toString();
                String preCalculatedBonuses = card.getPrecalculateBonuses();
                // num defaults to 0 and is overwritten only when the bonus toggle is on. It then
                // holds the parsed value, or null when the card has no precalculated bonuses, so
                // the item can receive 0, a number or null.
                Integer num = 0;
                Integer parsedBonuses = preCalculatedBonuses != null ? Integer.valueOf(StringUtils.toInt(preCalculatedBonuses)) : null;

                if (showBonusesToggleEnabled) {
                    num = parsedBonuses;
                }
                // Compound-wallet layout with balance: both the plural resource and the
                // additional-card count are set.
                bankCardItem = new BankCardItem(
                    paymentId,
                    backgroundColorRes,
                    selectionIconRes,
                    cardNumberRes,
                    additionalCardsPluralRes,
                    cardNumberForFiltering,
                    additionalCardsCount,
                    amount,
                    count,
                    cardLogoUrl,
                    false,
                    num
                );
            } else if (showBalanceToggleEnabled && !hasAdditionalCards) {
                // Balance layout for a card without additional cards: plural resource and count
                // are null, and the plain card-number pattern replaces the compound one.
                int paymentId = card.getPaymentId();
                String cardNumberForFiltering = card.getCardNumber();
                if (cardNumberForFiltering == null) {
                    cardNumberForFiltering = "";
                }
                int resId = R_2.string.spay_currency_pattern;
                Object[] format = new Object[2];
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData savedAmountData = card.getAmountData();
                String amountData = savedAmountData != null ? AmountUtils.formatAmount(savedAmountData.getAmount()) : null;
                if (amountData == null) {
                    amountData = "";
                }
                format[0] = amountData;
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData inputData = card.getAmountData();
                String currency = inputData != null ? inputData.getCurrency() : null;
                format[1] = currency != null ? currency : "";

                PatternText amount = new PatternText(resId, n9.n_2.E0(format));
                String cardLogoUrl = card.getCardLogoUrl();
                int cardNumberRes = R_2.string.spay_card_number_pattern;
                String count = Sa.q_2.u0(card.getProductName()).toString();
                String preCalculatedBonuses = card.getPrecalculateBonuses();
                Integer num = 0;
                Integer parsedBonuses = preCalculatedBonuses != null ? Integer.valueOf(StringUtils.toInt(preCalculatedBonuses)) : null;

                if (showBonusesToggleEnabled) {
                    num = parsedBonuses;
                }
                bankCardItem = new BankCardItem(
                    paymentId,
                    backgroundColorRes,
                    selectionIconRes,
                    cardNumberRes,
                    null,
                    cardNumberForFiltering,
                    null,
                    amount,
                    count,
                    cardLogoUrl,
                    false,
                    num
                );
            } else if (!showBalanceToggleEnabled && hasAdditionalCards) {
                // Compound-wallet layout without balance: the old pattern and plural resources are
                // used, and the payment system type is shown as raw text instead of an amount.
                int paymentId = card.getPaymentId();
                String count = card.getPaymentSystemType();
                if (count == null) {
                    count = "";
                }
                RawText paymentSystem = new RawText(count);
                String cardLogoUrl = card.getCardLogoUrl();
                int cardNumberRes = R_2.string.spay_card_compound_wallet_number_pattern_old;
                int additionalCardsPluralRes = R_2.plurals.spay_order_compound_wallet_old_f;
                Integer additionalCardsCount = card.getCountAdditionalCards();
                String displayCardNumber = card.getCardNumber();
                if (displayCardNumber == null) {
                    displayCardNumber = "";
                }
                String preCalculatedBonuses = card.getPrecalculateBonuses();
                Integer num = 0;
                Integer parsedBonuses = preCalculatedBonuses != null ? Integer.valueOf(StringUtils.toInt(preCalculatedBonuses)) : null;

                if (showBonusesToggleEnabled) {
                    num = parsedBonuses;
                }
                bankCardItem = new BankCardItem(
                    paymentId,
                    backgroundColorRes,
                    selectionIconRes,
                    cardNumberRes,
                    additionalCardsPluralRes,
                    displayCardNumber,
                    additionalCardsCount,
                    paymentSystem,
                    "",
                    cardLogoUrl,
                    true,
                    num
                );
            } else {
                // Layout when neither flag holds: old card-number pattern, raw payment system
                // text, and null plural resource and count.
                int paymentId = card.getPaymentId();
                String spannedType = card.getPaymentSystemType();
                if (spannedType == null) {
                    spannedType = "";
                }
                RawText paymentSystem = new RawText(spannedType);
                String cardLogoUrl = card.getCardLogoUrl();
                int cardNumberRes = R_2.string.spay_card_number_pattern_old;
                String displayCardNumber = card.getCardNumber();
                if (displayCardNumber == null) {
                    displayCardNumber = "";
                }
                String preCalculatedBonuses = card.getPrecalculateBonuses();
                Integer num = 0;
                Integer parsedBonuses = preCalculatedBonuses != null ? Integer.valueOf(StringUtils.toInt(preCalculatedBonuses)) : null;

                if (showBonusesToggleEnabled) {
                    num = parsedBonuses;
                }
                bankCardItem = new BankCardItem(
                    paymentId,
                    backgroundColorRes,
                    selectionIconRes,
                    cardNumberRes,
                    null,
                    displayCardNumber,
                    null,
                    paymentSystem,
                    "",
                    cardLogoUrl,
                    true,
                    num
                );
            }
            bankCardItems.add(bankCardItem);
        }

        // Uses the complementary test to the first pass, so each card is placed in exactly one of
        // the two groups; with paymentAmount 1000, the card holding 300 lands here.
        List<ListOfCardsResponseBody.PaymentToolInfo.Tool> unavailableCards = new ArrayList<>();
        for (ListOfCardsResponseBody.PaymentToolInfo.Tool card : cards) {
            ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = card.getAmountData();
            Long cardAmount = amountData != null ? amountData.getAmount() : null;
            if (AmountUtils.orZero(cardAmount) < paymentAmount) {
                unavailableCards.add(card);
            }
        }

        // Uncovered cards are sorted with FallbackComparator alone, under the same CARD_LIST_SORT
        // toggle as the covering cards.
        List<ListOfCardsResponseBody.PaymentToolInfo.Tool> sortedUnavailableCards = unavailableCards;
        FeatureToggle sortUnavailableToggle = settings.featureToggles.get(FeatureKey.CARD_LIST_SORT);
        if (sortUnavailableToggle != null && (Boolean) sortUnavailableToggle.evaluate(null)) {
            Comparator<ListOfCardsResponseBody.PaymentToolInfo.Tool> fallback = new FallbackComparator<>();
            sortedUnavailableCards = n9.v_2.N0(sortedUnavailableCards, fallback);
        }

        // Mapped with the same four layouts and the same colour, icon and bonus rules as the first
        // pass, but into CompactCardItem.
        List<CompactCardItem> unavailableCardItems = new ArrayList<>(n9.p_2.X(sortedUnavailableCards, 10));
        for (ListOfCardsResponseBody.PaymentToolInfo.Tool card : sortedUnavailableCards) {
            FeatureToggle showBalanceToggle = settings.featureToggles.get(FeatureKey.CARD_BALANCE);
            boolean showBalanceToggleEnabled = showBalanceToggle != null && (Boolean) showBalanceToggle.evaluate(null);

            boolean hasAdditionalCards = AmountUtils.isGreaterThan(card.getCountAdditionalCards(), 0);

            int backgroundColorRes;
            String cardNumber = card.getCardNumber();
            NavigationResult navigationResult = (NavigationResult) store.getStateHolder().state.getValue();
            ListOfCardsResponseBody.PaymentToolInfo.Tool selectedCard = navigationResult.selectedTool;
            String selectedCardNumber = selectedCard != null ? selectedCard.getCardNumber() : null;

            if (A9.o_2.b(cardNumber, selectedCardNumber)) {
                backgroundColorRes = R_2.color.spay_card_selected_background_12;
            } else {
                backgroundColorRes = R_2.color.spay_card_selection_background;
            }
            int index = cards.indexOf(card);
            int selectionIconRes = index == selectedIndex
                ? R_2.drawable.spay_ic_selected
                : R_2.drawable.spay_ic_unselected;

            FeatureToggle showBonusesToggle = settings.featureToggles.get(FeatureKey.S_BONUSES);
            boolean showBonusesToggleEnabled = showBonusesToggle != null && (Boolean) showBonusesToggle.evaluate(null);

            CompactCardItem compactCardItem;
            // Branch conditions and constructor arguments mirror the BankCardItem branches above,
            // position for position.
            if (showBalanceToggleEnabled && hasAdditionalCards) {
                int paymentId = card.getPaymentId();
                String cardNumberForFiltering = card.getCardNumber();
                if (cardNumberForFiltering == null) {
                    cardNumberForFiltering = "";
                }
                int resId = R_2.string.spay_currency_pattern;
                Object[] fileName = new Object[2];
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData info = card.getAmountData();
                String amountData = info != null ? AmountUtils.formatAmount(info.getAmount()) : null;
                if (amountData == null) {
                    amountData = "";
                }
                fileName[0] = amountData;
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData inputData = card.getAmountData();
                String currency = inputData != null ? inputData.getCurrency() : null;
                fileName[1] = currency != null ? currency : "";

                PatternText amount = new PatternText(resId, n9.n_2.E0(fileName));
                String cardLogoUrl = card.getCardLogoUrl();
                int cardNumberRes = R_2.string.spay_card_compound_wallet_number_pattern;
                int additionalCardsPluralRes = R_2.plurals.spay_order_compound_wallet_f;
                Integer additionalCardsCount = card.getCountAdditionalCards();
                String count = Sa.q_2.u0(card.getProductName()).toString();
                String preCalculatedBonuses = card.getPrecalculateBonuses();
                Integer num = 0;
                Integer parsedBonuses = preCalculatedBonuses != null ? Integer.valueOf(StringUtils.toInt(preCalculatedBonuses)) : null;

                if (showBonusesToggleEnabled) {
                    num = parsedBonuses;
                }
                compactCardItem = new CompactCardItem(
                    paymentId,
                    backgroundColorRes,
                    selectionIconRes,
                    cardNumberRes,
                    additionalCardsPluralRes,
                    cardNumberForFiltering,
                    additionalCardsCount,
                    amount,
                    count,
                    cardLogoUrl,
                    false,
                    num
                );
            } else if (showBalanceToggleEnabled && !hasAdditionalCards) {
                int paymentId = card.getPaymentId();
                String cardNumberForFiltering = card.getCardNumber();
                if (cardNumberForFiltering == null) {
                    cardNumberForFiltering = "";
                }
                int resId = R_2.string.spay_currency_pattern;
                Object[] format = new Object[2];
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData savedAmountData = card.getAmountData();
                String amountData = savedAmountData != null ? AmountUtils.formatAmount(savedAmountData.getAmount()) : null;
                if (amountData == null) {
                    amountData = "";
                }
                format[0] = amountData;
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData inputData = card.getAmountData();
                String currency = inputData != null ? inputData.getCurrency() : null;
                format[1] = currency != null ? currency : "";

                PatternText amount = new PatternText(resId, n9.n_2.E0(format));
                String cardLogoUrl = card.getCardLogoUrl();
                int cardNumberRes = R_2.string.spay_card_number_pattern;
                String count = Sa.q_2.u0(card.getProductName()).toString();
                String preCalculatedBonuses = card.getPrecalculateBonuses();
                Integer num = 0;
                Integer parsedBonuses = preCalculatedBonuses != null ? Integer.valueOf(StringUtils.toInt(preCalculatedBonuses)) : null;

                if (showBonusesToggleEnabled) {
                    num = parsedBonuses;
                }
                compactCardItem = new CompactCardItem(
                    paymentId,
                    backgroundColorRes,
                    selectionIconRes,
                    cardNumberRes,
                    null,
                    cardNumberForFiltering,
                    null,
                    amount,
                    count,
                    cardLogoUrl,
                    false,
                    num
                );
            } else if (!showBalanceToggleEnabled && hasAdditionalCards) {
                int paymentId = card.getPaymentId();
                String spannedType = card.getPaymentSystemType();
                if (spannedType == null) {
                    spannedType = "";
                }
                RawText paymentSystem = new RawText(spannedType);
                String cardLogoUrl = card.getCardLogoUrl();
                int cardNumberRes = R_2.string.spay_card_compound_wallet_number_pattern_old;
                int additionalCardsPluralRes = R_2.plurals.spay_order_compound_wallet_old_f;
                Integer additionalCardsCount = card.getCountAdditionalCards();
                String displayCardNumber = card.getCardNumber();
                if (displayCardNumber == null) {
                    displayCardNumber = "";
                }
                String preCalculatedBonuses = card.getPrecalculateBonuses();
                Integer num = 0;
                Integer parsedBonuses = preCalculatedBonuses != null ? Integer.valueOf(StringUtils.toInt(preCalculatedBonuses)) : null;

                if (showBonusesToggleEnabled) {
                    num = parsedBonuses;
                }
                compactCardItem = new CompactCardItem(
                    paymentId,
                    backgroundColorRes,
                    selectionIconRes,
                    cardNumberRes,
                    additionalCardsPluralRes,
                    displayCardNumber,
                    additionalCardsCount,
                    paymentSystem,
                    "",
                    cardLogoUrl,
                    true,
                    num
                );
            } else {
                int paymentId = card.getPaymentId();
                String spannedType = card.getPaymentSystemType();
                if (spannedType == null) {
                    spannedType = "";
                }
                RawText paymentSystem = new RawText(spannedType);
                String cardLogoUrl = card.getCardLogoUrl();
                int cardNumberRes = R_2.string.spay_card_number_pattern_old;
                String displayCardNumber = card.getCardNumber();
                if (displayCardNumber == null) {
                    displayCardNumber = "";
                }
                String preCalculatedBonuses = card.getPrecalculateBonuses();
                Integer num = 0;
                Integer parsedBonuses = preCalculatedBonuses != null ? Integer.valueOf(StringUtils.toInt(preCalculatedBonuses)) : null;

                if (showBonusesToggleEnabled) {
                    num = parsedBonuses;
                }
                compactCardItem = new CompactCardItem(
                    paymentId,
                    backgroundColorRes,
                    selectionIconRes,
                    cardNumberRes,
                    null,
                    displayCardNumber,
                    null,
                    paymentSystem,
                    "",
                    cardLogoUrl,
                    true,
                    num
                );
            }
            // Items keep the order of the sorted uncovered list.
            unavailableCardItems.add(compactCardItem);
        }

        // Left untyped because it mixes BankCardItem, CardSectionHeader and CompactCardItem
        // entries.
        ArrayList combinedItems = new ArrayList();
        if (!bankCardItems.isEmpty()) {
            combinedItems.addAll(bankCardItems);
        }
        // The header is added only when at least one card falls short. If every card covers the
        // amount, no header appears; if none do, the list starts with the header.
        if (!unavailableCardItems.isEmpty()) {
            CardSectionHeader header = new CardSectionHeader(
                TextResolverKt.ofResource(R_2.string.spay_card_selection_header_not_enough_money),
                TextResolverKt.ofResource(R_2.string.spay_card_selection_description_not_enough_money)
            );
            combinedItems.add(header);
            combinedItems.addAll(unavailableCardItems);
        }

        // selectedIndex is passed through as given and is not recomputed against the reordered
        // item list.
        return new CardListState(selectedIndex, combinedItems);
    }
}
