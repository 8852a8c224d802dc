/*
 * Feature toggle for card balance: process accepts only a CardBalanceEnabledProcessParameter and
 * then stores false in the flag, and evaluate returns that flag. Until process runs, the flag
 * keeps Java's default of false.
 */
package spay.sdk.internal;

import formatting.HashCombiner;
import logging.Logger2;

/**
 * Реализация интерфейса хэндлера, вычисляющий ключ (включен или
 * не включен) функциональности получения баланса карты
 * */
public final class CardBalanceFeatureHandler implements FeatureToggle {

    public boolean isCardBalanceEnabledByConfig;

    /**
     * Any other argument, including null, leaves the flag unchanged and is only logged.
     */
    @Override
    public void process(SdkMarker2 optionId) {
        final CardBalanceEnabledProcessParameter parameter =
                optionId instanceof CardBalanceEnabledProcessParameter
                        ? (CardBalanceEnabledProcessParameter) optionId
                        : null;
        if (parameter != null) {
            isCardBalanceEnabledByConfig = false;
        } else {
            Logger2.INSTANCE.d("Wrong argument: " + optionId);
        }
    }

    /**
     * The flag is boxed and returned through an unchecked cast, so callers must bind T to Boolean
     * or meet a ClassCastException where they use the result.
     */
    @Override
    public <T> T evaluate(RequestContext u) {
        return (T) Boolean.valueOf(isCardBalanceEnabledByConfig);
    }

    @Override
    public String toString() {
        return HashCombiner.appendAndBuild(new StringBuilder("CardBalanceFeatureHandlerImpl("
                + "isCardBalanceEnabledByConfig="), isCardBalanceEnabledByConfig, ')');
    }

    /**
     * Параметр для процессинга
     * */
    public static final class CardBalanceEnabledProcessParameter implements SdkMarker2 {

        /**
         * All instances compare equal to each other, and hashCode returns the constant 0, so equal
         * objects share a hash.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CardBalanceEnabledProcessParameter)) return false;
            return true;
        }

        @Override
        public String toString() {
            return "CardBalanceEnabledProcessParameter(value=false)";
        }

        @Override
        public int hashCode() {
            return 0;
        }
    }
}
