package com.dravabex.afarinak.afarinakapp.persiandatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.utils.UiUtils;

import java.util.Date;

/**
 * A Persian date picker: year, month and day wheels (sl_persian_date_picker) with the picked date
 * shown below them.
 */
public class PersianDatePicker extends LinearLayout {

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final TextView descriptionText;

    public PersianDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sl_persian_date_picker, this, true);
        yearPicker = findViewById(R.id.yearNumberPicker);
        monthPicker = findViewById(R.id.monthNumberPicker);
        dayPicker = findViewById(R.id.dayNumberPicker);
        descriptionText = findViewById(R.id.descriptionTextView);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        dayPicker.setMinValue(1);
        NumberPicker.OnValueChangeListener listener = (picker, oldValue, newValue) -> update();
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        dayPicker.setOnValueChangedListener(listener);
        setYearRange(1320, new PersianCalendar().getPersianYear());
        setDisplayPersianDate(new PersianCalendar());
    }

    public void setYearRange(int minYear, int maxYear) {
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        update();
    }

    public void setDisplayPersianDate(PersianCalendar calendar) {
        yearPicker.setValue(calendar.getPersianYear());
        monthPicker.setValue(calendar.getPersianMonth());
        update();
        dayPicker.setValue(calendar.getPersianDay());
        update();
    }

    public PersianCalendar getDisplayPersianDate() {
        PersianCalendar calendar = new PersianCalendar();
        calendar.setPersianDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        return calendar;
    }

    public Date getDisplayDate() {
        return getDisplayPersianDate().getTime();
    }

    /**
     * Limits the day wheel to the picked month's length and shows the picked date.
     */
    private void update() {
        int month = monthPicker.getValue();
        int days = month <= 6 ? 31 : month < 12 ? 30 : PersianCalendar.isPersianLeapYear(yearPicker.getValue()) ? 30 : 29;
        dayPicker.setMaxValue(days);
        descriptionText.setText(UiUtils.persianDigits(getDisplayPersianDate().getPersianShortDate()));
    }
}
