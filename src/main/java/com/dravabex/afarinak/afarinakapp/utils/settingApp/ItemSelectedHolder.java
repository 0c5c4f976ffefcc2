package com.dravabex.afarinak.afarinakapp.utils.settingApp;

/**
 * A mutable box shared by listeners and dialog callbacks; every field starts as null.
 */
public class ItemSelectedHolder {
    public String selectedValue;
    public String secondSelectedValue;
    public String thirdSelectedValue;
    public String fourthSelectedValue;
    // The subtitle, language and orientation cards store their choice here; quality uses
    // selectedValue.
    public String selectedSubtitle;
    public String selectedLanguage;
    public String selectedOrientation;
}
