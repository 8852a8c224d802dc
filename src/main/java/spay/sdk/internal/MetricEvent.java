/*
 * Holds one analytics metric event in final fields: an event name, numeric view and action type
 * codes, optional parameters and optional error details. The constructor applies a bit mask that
 * resets chosen arguments to defaults before anything is stored. equals and hashCode use all seven
 * fields. toString turns the view and action codes into readable names.
 */
package spay.sdk.internal;

import java.util.Map;

import hash.IntHasher;
import parsing.MetricFormatter;

public final class MetricEvent {

    public final EventName action;
    /**
     * View code; toString maps 1 to 17 to names, with 1 meaning NONE, and prints any other value
     * as null.
     */
    public final int view;
    /**
     * Action type code, turned into a name by toString in the same way as view.
     */
    public final int actionType;
    public final Map<String, String> actionParams;
    /**
     * Optional details: this and the two fields below may be null, either as passed or because the
     * mask cleared them.
     */
    public final Integer httpCode;
    public final String errorCode;
    public final String parsingError;

    /**
     * The mask marks arguments to replace. Bit 2 resets view to 1, and bits 8, 16, 32 and 64 clear
     * actionParams, httpCode, errorCode and parsingError to null; no other bit is read. For
     * example, mask 18 (2 plus 16) stores view 1 and a null httpCode whatever was passed.
     */
    public MetricEvent(
        EventName action,
        int view,
        int actionType,
        Map actionParams,
        Integer httpCode,
        String errorCode,
        String parsingError,
        int mask
    ) {
        if ((mask & 2) != 0) {
            view = 1;
        }
        actionParams = (mask & 8) != 0 ? null : actionParams;
        httpCode = (mask & 16) != 0 ? null : httpCode;
        errorCode = (mask & 32) != 0 ? null : errorCode;
        parsingError = (mask & 64) != 0 ? null : parsingError;

        // These checks run after the mask, so they see the defaulted view.
        A9.o_2.g(action, "action");
        A9.m_2.o(view, "view");
        A9.m_2.o(actionType, "actionType");

        this.action = action;
        this.view = view;
        this.actionType = actionType;
        this.actionParams = actionParams;
        this.httpCode = httpCode;
        this.errorCode = errorCode;
        this.parsingError = parsingError;
    }

    /**
     * Always throws NullPointerException, since throw null raises one; usable instances come only
     * from the masked constructor.
     */
    public MetricEvent() {
        throw null;
    }

    /**
     * Compares all seven fields in declaration order and stops at the first difference, so it
     * agrees with hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MetricEvent)) {
            return false;
        } else {
            MetricEvent that = (MetricEvent)other;
            if (!A9.o_2.b(this.action, that.action)) {
                return false;
            } else if (this.view != that.view) {
                return false;
            } else if (this.actionType != that.actionType) {
                return false;
            } else if (!A9.o_2.b(this.actionParams, that.actionParams)) {
                return false;
            } else if (!A9.o_2.b(this.httpCode, that.httpCode)) {
                return false;
            } else if (!A9.o_2.b(this.errorCode, that.errorCode)) {
                return false;
            } else {
                return A9.o_2.b(this.parsingError, that.parsingError);
            }
        }
    }

    /**
     * Combines the fields in the same order as equals using the multiply-by-31 scheme. view and
     * actionType go through IntHasher.hash, and each null field adds 0. action is dereferenced
     * directly, so it must be non-null.
     */
    @Override
    public final int hashCode() {
        int result = this.action.hashCode();
        result = result * 31 + IntHasher.hash(this.view);
        result = result * 31 + IntHasher.hash(this.actionType);
        Map<String, String> params = this.actionParams;
        int parsingErrorHash = 0;
        result = result * 31 + (params == null ? 0 : params.hashCode());
        Integer code = this.httpCode;
        result = result * 31 + (code == null ? 0 : code.hashCode());
        String text = this.errorCode;
        result = result * 31 + (text == null ? 0 : text.hashCode());
        text = this.parsingError;
        if (text != null) {
            parsingErrorHash = text.hashCode();
        }

        return result * 31 + parsingErrorHash;
    }

    /**
     * Prints every field, with view and actionType replaced by names; view 5 with actionType 2
     * prints view=LIST_CARD_VIEW and actionType=TOUCH.
     */
    @Override
    public final String toString() {
        String name;
        switch (this.view) {
            case 1:
                name = "NONE";
                break;
            case 2:
                name = "MERCHANT_VIEW";
                break;
            case 3:
                name = "AUTH_VIEW";
                break;
            case 4:
                name = "PAY_VIEW";
                break;
            case 5:
                name = "LIST_CARD_VIEW";
                break;
            case 6:
                name = "BNPL_VIEW";
                break;
            case 7:
                name = "BNPL_PARTS_VIEW";
                break;
            case 8:
                name = "WEB_VIEW";
                break;
            case 9:
                name = "OTP_VIEW";
                break;
            case 10:
                name = "STATUS_VIEW";
                break;
            case 11:
                name = "PROFILE_VIEW";
                break;
            case 12:
                name = "HELPERS_VIEW";
                break;
            case 13:
                name = "NO_ACTIVE_CARDS_VIEW";
                break;
            case 14:
                name = "OTP_REVIEW_VIEW";
                break;
            case 15:
                name = "REVIEW_HINT_VIEW";
                break;
            case 16:
                name = "DENY_VIEW";
                break;
            case 17:
                name = "DENY_BLOCK_VIEW";
                break;
            default:
                name = "null";
        }

        // name is reused for the action type, so the view name is saved here first.
        String viewName = name;
        switch (this.actionType) {
            case 1:
                name = "NONE";
                break;
            case 2:
                name = "TOUCH";
                break;
            case 3:
                name = "RQ";
                break;
            case 4:
                name = "RQ_GOOD";
                break;
            case 5:
                name = "RQ_FAIL";
                break;
            case 6:
                name = "RS_GOOD";
                break;
            case 7:
                name = "RS_FAIL";
                break;
            case 8:
                name = "ST_GET_GOOD";
                break;
            case 9:
                name = "ST_GET_FAIL";
                break;
            case 10:
                name = "ST_SAVE";
                break;
            case 11:
                name = "ST_REMOVE";
                break;
            case 12:
                name = "LC";
                break;
            case 13:
                name = "LCStart";
                break;
            case 14:
                name = "LCEnd";
                break;
            case 15:
                name = "MA";
                break;
            case 16:
                name = "MAC";
                break;
            case 17:
                name = "SC";
                break;
            default:
                name = "null";
        }

        // parsingError and the closing parenthesis are handed to MetricFormatter.appendWithSuffix,
        // whose result is returned.
        return MetricFormatter.appendWithSuffix(
            new StringBuilder(
                "MetricEvent(action=" + this.action + ", view=" + viewName + ", " +
                "actionType=" + name + ", " +
                "actionParams=" + this.actionParams + ", " +
                "httpCode=" + this.httpCode + ", " +
                "errorCode=" + this.errorCode + ", " +
                "parsingError="
            ),
            this.parsingError,
            ')'
        );
    }
}
