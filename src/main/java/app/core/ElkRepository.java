/*
 * A settings store that keeps stand and selection state in value holders created with Xa.e0_2.a.
 * Several public fields are second references to the same holder rather than separate holders, so
 * a write through one is seen through the other.
 */
package app.core;

import sid.sdk.global.models.StandName;

public final class ElkRepository implements SettingsStore {
    public boolean initialized;
    public final Repository api;
    public final Xa.d0_2 standFlowBacking;
    public final Xa.d0_2 standFlowBacking2;
    public String defaultSelectedValue;
    public final Xa.d0_2 selectedValueBacking;
    /**
     * Same holder as selectedValueBacking; it starts as null, which means nothing is selected.
     */
    public final Xa.d0_2 selectedValue;
    public String selectedText;
    public final Xa.d0_2 standsFlow;
    public final Xa.d0_2 standsState;
    public final Xa.d0_2 textFlow;
    public StandName standName;
    public final Xa.d0_2 standNameFlow;
    public final Xa.Q_2 standNameState;

    public ElkRepository(Repository repository) {
        this.api = repository;
        this.standFlowBacking = Xa.e0_2.a(PromStandName.INSTANCE);
        // An alias of standFlowBacking, not a copy.
        this.standFlowBacking2 = this.standFlowBacking;
        this.defaultSelectedValue = "";
        this.selectedValueBacking = Xa.e0_2.a(null);
        this.selectedValue = this.selectedValueBacking;
        this.selectedText = "";
        this.standsFlow = Xa.e0_2.a(EmptyStandList.INSTANCE);
        this.standsState = this.standsFlow;
        this.textFlow = Xa.e0_2.a("");
        // The standName field and standNameFlow both start at StandName.PROM.
        this.standNameFlow = Xa.e0_2.a(this.standName = StandName.PROM);
        // standNameState is derived from standNameFlow through C1.M_2.k.
        this.standNameState = C1.M_2.k(this.standNameFlow);
    }

    // Returns the selected value, or the default one while nothing is selected.
    public final String currentValue() {
        String value = (String) this.selectedValue.getValue();
        return value == null ? this.defaultSelectedValue : value;
    }
}
