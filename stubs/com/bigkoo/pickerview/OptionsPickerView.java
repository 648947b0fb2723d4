// Stand-in for Android-PickerView's com.bigkoo.pickerview.OptionsPickerView (not served by any registry): one to three linked option columns.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final int option1, option2;
    private final String label1, label2, label3;
    private List<List<String>> items2;
    private List<List<List<String>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    private OptionsPickerView(Builder builder) {
        super(builder);
        listener = builder.listener;
        option1 = builder.option1;
        option2 = builder.option2;
        label1 = builder.label1;
        label2 = builder.label2;
        label3 = builder.label3;
        outerColor = builder.outerColor;
    }

    public void setPicker(List<String> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<String> options1Items, List<List<String>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    /** The second column shows options2Items[first], the third options3Items[first][second]. */
    public void setPicker(List<String> options1Items, List<List<String>> options2Items,
                          List<List<List<String>>> options3Items) {
        items2 = options2Items;
        items3 = options3Items;
        wheels.removeAllViews();
        wheel1 = addWheel();
        wheel2 = items2 == null ? null : addWheel();
        wheel3 = items2 == null || items3 == null ? null : addWheel();
        fill(wheel1, options1Items, label1, option1);
        if (wheel2 != null) {
            fill(wheel2, items2.get(wheel1.getValue()), label2, option2);
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fill(wheel2, items2.get(newVal), label2, wheel2.getValue());
                    linkThird(wheel3 == null ? 0 : wheel3.getValue());
                }
            });
        }
        if (wheel3 != null) {
            linkThird(0);
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    linkThird(wheel3.getValue());
                }
            });
        }
    }

    private void linkThird(int index) {
        if (wheel3 != null) {
            fill(wheel3, items3.get(wheel1.getValue()).get(wheel2.getValue()), label3, index);
        }
    }

    /** Columns not shown report 0; v is null (show() was given no view). */
    @Override
    void returnData() {
        listener.onOptionsSelect(wheel1 == null ? 0 : wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                wheel3 == null ? 0 : wheel3.getValue(), null);
    }

    public static class Builder extends BaseBuilder<Builder> {
        private final OnOptionsSelectListener listener;
        private int outerColor;
        private int option1, option2;
        private String label1 = "", label2 = "", label3 = "";

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** The colour of the outer mask; its alpha dims what lies behind the dialog. */
        public Builder setBackgroundId(int outerColor) {
            this.outerColor = outerColor;
            return this;
        }

        /** The columns' first selections. */
        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        /** Texts put after each item of the columns. */
        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            this.label3 = label3;
            return this;
        }

        /** Looks of the columns, which NumberPicker draws its own way: accepted. */
        public Builder setContentTextSize(int size) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
