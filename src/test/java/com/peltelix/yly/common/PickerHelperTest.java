package com.peltelix.yly.common;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.peltelix.yly.HMessenger.bean.Company;
import com.peltelix.yly.R;
import com.peltelix.yly.common.bean.Area;
import com.peltelix.yly.common.util.AreaUtils;
import com.peltelix.yly.common.util.PickerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.peltelix.yly.Ui.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PickerHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /** What the last picker handed to its listener. */
    private final List<Integer> chosen = new ArrayList<>();
    private final OptionsPickerView.OnOptionsSelectListener listener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            chosen.addAll(Arrays.asList(options1, options2, options3));
        }
    };

    /** Turns a wheel as a finger would, telling its listener. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener l = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
        if (l != null) {
            l.onValueChange(wheel, old, value);
        }
    }

    @Test
    public void genderPickerHandsOnTheChosenGender() {
        PickerHelper.showGenderPicker(activity, listener).show();
        assertEquals("[男, 女]", Arrays.toString(wheels().get(0).getDisplayedValues()));
        turn(wheels().get(0), 1);
        pick();
        assertEquals(1, (int) chosen.get(0));
    }

    @Test
    public void areaPickerOffersProvincesAndTheirCitiesFromAreaJson() {
        List<Area> areas = AreaUtils.getAreas(activity);
        PickerHelper.showAreaPicker(activity, areas, 2, listener).show();
        List<NumberPicker> wheels = wheels();
        assertEquals(2, wheels.size());
        assertEquals("天津", wheels.get(0).getDisplayedValues()[1]);
        turn(wheels.get(0), 1);
        assertEquals("天津市", wheels.get(1).getDisplayedValues()[wheels.get(1).getValue()]);
        pick();
        Area province = areas.get(chosen.get(0));
        assertEquals("663", province.getId());
        assertEquals("664", province.getCity().get(chosen.get(1)).getId());
        assertEquals("天津市", province.getCity().get(chosen.get(1)).getName());
    }

    @Test
    public void companyPickerReportsAllAsMinusOneAndCompaniesByIndex() {
        List<Company> companies = new ArrayList<>();
        for (String name : new String[]{"甲公司", "乙公司"}) {
            Company company = new Company();
            company.setCompanyName(name);
            companies.add(company);
        }
        PickerHelper.showCompanyPicker(activity, "选择公司", companies, R.color.maincolor_hmessenger, listener).show();
        assertEquals("[全部, 甲公司, 乙公司]", Arrays.toString(wheels().get(0).getDisplayedValues()));
        pick();
        assertEquals(-1, (int) chosen.get(0));
        chosen.clear();
        PickerHelper.showCompanyPicker(activity, "选择公司", companies, R.color.maincolor_hmessenger, listener).show();
        turn(wheels().get(0), 2);
        pick();
        assertEquals(1, (int) chosen.get(0));
    }

    @Test
    public void datePickerCoversTheYears2017To2037AndHandsOnTheDate() {
        final List<Date> dates = new ArrayList<>();
        PickerHelper.createTimePicker(activity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dates.add(date);
            }
        }).build().show();
        String[] years = wheels().get(0).getDisplayedValues();
        assertEquals("2017年", years[0]);
        assertEquals("2037年", years[years.length - 1]);
        pick();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        assertEquals(day.format(new Date()), day.format(dates.get(0)));
    }
}
