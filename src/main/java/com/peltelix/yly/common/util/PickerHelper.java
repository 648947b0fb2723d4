/*
 * Builds wheel pickers from the pickerview library: a two-item gender picker, a one-to-three
 * column province, city and county picker, a company picker with a leading all entry, and a
 * year-month-day date picker. The option pickers share the same styling, except that the company
 * picker takes a caller-chosen colour. Every method returns a built picker or a builder without
 * showing it, so the caller still calls show.
 */
package com.peltelix.yly.common.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.OptionsPickerView.Builder;
import com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener;
import com.bigkoo.pickerview.TimePickerView;
import com.peltelix.yly.HMessenger.bean.Company;
import com.peltelix.yly.R;
import com.peltelix.yly.common.bean.Area;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择器帮助类
 */

public class PickerHelper {

    public static String TAG = "PickerHelper";

    /**
     * 性别选择器：男、女
     *
     * @param context  上下文
     * @param listener 选择的回调
     * @return 选择器的实例
     */
    public static OptionsPickerView showGenderPicker(Context context, OnOptionsSelectListener listener) {
        // The callback's first index is 0 for 男 (male) and 1 for 女 (female).
        List<String> gender = new ArrayList<>();
        gender.add("男");
        gender.add("女");
        OptionsPickerView pickerView = createPickerBuilder(context, "性别选择", listener).build();
        pickerView.setPicker(gender);
        return pickerView;
    }

    /**
     * 地址选择器：省、市、区
     *
     * @param context  上下文
     * @param areas    地址列表
     * @param levels   选择等级
     * @param listener 选择回调
     * @return 选择器的实例
     */
    public static OptionsPickerView showAreaPicker(Context context, List<Area> areas, int levels, OnOptionsSelectListener listener) {
        // The three lists stay index-aligned: cityNames.get(i) holds the cities of
        // provinceNames.get(i), and countyNames.get(i).get(j) holds the counties of that
        // province's city j, which is the shape setPicker needs for linked columns.
        List<String> provinceNames = new ArrayList<>();
        List<List<String>> cityNames = new ArrayList<>();
        List<List<List<String>>> countyNames = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {//遍历省份
            provinceNames.add(areas.get(i).getName());//省份

            List<String> cities = new ArrayList<>();//该省的所有城市
            List<List<String>> countiesByCity = new ArrayList<>();
            // Area is walked through repeated getter calls, so getCity() must return a non-null
            // list for every province.
            for (int j = 0; j < areas.get(i).getCity().size(); j++) {//遍历该省份的所有城市
                cities.add(areas.get(i).getCity().get(j).getName());//添加城市

                List<String> counties = new ArrayList<>();
                if (areas.get(i).getCity().get(j).getCounty() == null || areas.get(i).getCity().get(j).getCounty().size() == 0) {//判断是否有县(这里市的下面没有县的使县选择器没数据,设置县为空)
                    // The single blank entry keeps index 0 valid in the county column, so a city
                    // without counties still reports options3 as 0.
                    counties.add("");
                } else {
                    for (int k = 0; k < areas.get(i).getCity().get(j).getCounty().size(); k++) {
                        counties.add(areas.get(i).getCity().get(j).getCounty().get(k).getName());
                    }
                }
                countiesByCity.add(counties);
            }
            cityNames.add(cities);
            countyNames.add(countiesByCity);
        }
        OptionsPickerView pickerView = createCityPickerBuilder(context, listener)
                .build();
        // Levels 1, 2 and 3 show provinces, provinces and cities, or all three; any other value
        // leaves the picker without data.
        if (levels == 1) {
            pickerView.setPicker(provinceNames);
        } else if (levels == 2) {
            pickerView.setPicker(provinceNames, cityNames);
        } else if (levels == 3) {
            pickerView.setPicker(provinceNames, cityNames, countyNames);
        }
        return pickerView;
    }

    /**
     * Same styling as createPickerBuilder, with the fixed title 城市选择 (city selection).
     */
    public static Builder createCityPickerBuilder(Context context, OnOptionsSelectListener listener) {
        return new Builder(context, listener)
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(context.getResources().getColor(R.color.maincolor_sangel))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(context.getResources().getColor(R.color.gray_font))
                .setSubmitColor(context.getResources().getColor(R.color.maincolor_sangel))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000); //设置外部遮罩颜色
    }

    /**
     * setSelectOptions(0, 1) preselects the first entry in the first column and the second in the
     * second; blank labels add no unit text after the items.
     */
    public static Builder createPickerBuilder(Context context, String title, OnOptionsSelectListener listener) {
        return new Builder(context, listener)
                .setTitleText(title)
                .setContentTextSize(20)
                .setDividerColor(context.getResources().getColor(R.color.maincolor_sangel))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(context.getResources().getColor(R.color.gray_font))
                .setSubmitColor(context.getResources().getColor(R.color.maincolor_sangel))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000); //设置外部遮罩颜色
    }

    /**
     * 公司的选择器，在首位多添加了一项“全部”，回调的序号因此减一
     */
    public static OptionsPickerView showCompanyPicker(Context context, String title, List<Company> companyList, int colorId, OnOptionsSelectListener listener) {
        List<String> companyNames = new ArrayList<>();
        for (int i = 0; i < companyList.size(); i++) {
            companyNames.add(companyList.get(i).getCompanyName());
        }
        companyNames.add(0, "全部");
        OnOptionsSelectListener offsetListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first index is shifted; the other two are passed on unchanged.
                listener.onOptionsSelect(options1 - 1, option2, options3, v);
            }
        };
        // colorId is a colour resource used for the divider and the confirm button in place of the
        // shared brand colour.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(context, offsetListener)
                .setTitleText(title)
                .setContentTextSize(20)
                .setDividerColor(context.getResources().getColor(colorId))
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.BLACK)
                .setCancelColor(context.getResources().getColor(R.color.gray_font))
                .setSubmitColor(context.getResources().getColor(colorId))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pickerView.setPicker(companyNames);
        return pickerView;
    }

    /**
     * 时间选择器
     */
    public static TimePickerView.Builder createTimePicker(Context context, TimePickerView.OnTimeSelectListener listener) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so these bounds are the first day of the first month and
        // the last day of the twelfth month; set leaves the time of day as now.
        startDate.set(2017, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2037, 11, 31);

        return new TimePickerView.Builder(context, listener)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(context.getResources().getColor(R.color.maincolor_hmessenger))//分割线颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setLineSpacingMultiplier(1.6f)
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setSubmitColor(context.getResources().getColor(R.color.maincolor_hmessenger))
                .setCancelColor(context.getResources().getColor(R.color.gray_font))
                .gravity(Gravity.RIGHT)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false);
    }
}
