// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart): the list of data
// set labels under the plot, each with a colour square unless the form is NONE.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private LegendForm mForm = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public enum LegendForm {
        NONE, SQUARE
    }
}
