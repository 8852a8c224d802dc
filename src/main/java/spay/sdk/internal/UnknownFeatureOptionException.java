/*
 * Exception carrying the unrecognized option string, with the message Unknown option: followed by
 * it, and value-style equality on the option.
 */
package spay.sdk.internal;

import kotlin.jvm.internal.Intrinsics;
import parsing.MetricFormatter;

/**
 * Исключение неизвестной опции функциональности.
 * @param option Идентификатор опции функциональности.
 */
public final class UnknownFeatureOptionException extends IllegalStateException {

    public final String option;

    public UnknownFeatureOptionException(String option) {
        // String.concat throws NullPointerException for a null option, so a null option fails
        // construction.
        super("Unknown option: ".concat(option));
        this.option = option;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UnknownFeatureOptionException)) return false;
        UnknownFeatureOptionException other2 = (UnknownFeatureOptionException) other;
        if (!Intrinsics.areEqual(this.option, other2.option)) return false;
        return true;
    }

    /**
     * Replaces Throwable's default text; the prefix is built here and the option and ')' go to
     * MetricFormatter.appendAndBuild.
     */
    @Override
    public String toString() {
        return MetricFormatter.appendAndBuild(new StringBuilder("UnknownFeatureOption(option="), this.option, ')');
    }

    @Override
    public int hashCode() {
        return option.hashCode();
    }
}
