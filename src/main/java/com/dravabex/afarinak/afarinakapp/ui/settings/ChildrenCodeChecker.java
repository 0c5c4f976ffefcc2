/*
 * Spells an integer in Persian words. The constructor splits the number into a thousands part, a
 * hundreds part and a last-two-digits part, storing each in its own public field, and getText
 * joins them with " و ". For example, 4523 gives unitWords[4] plus " هزار", then hundredWords[5],
 * then tensWords[2] joined to unitWords[3].
 */
package com.dravabex.afarinak.afarinakapp.ui.settings;

public class ChildrenCodeChecker {
    public static final String[] unitWords = new String[]{"", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه"};
    public static final String[] teenWords = new String[]{"ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"};
    public static final String[] hundredWords = new String[]{"", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"};
    public static final String[] tensWords = new String[]{"", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"};
    public String thousandsText = "";
    public String hundredsText = "";
    public String tensText = "";
    public String unitsText = "";

    public ChildrenCodeChecker(int code) {

        // The last two digits take one of three forms: 1–9 from unitWords, 10–19 from teenWords
        // (10 maps to index 0), and 20–99 as a tens word with an optional unit word.
        int lastTwoDigits = (code % 100);

        // Hundreds
        hundredsText += digitWord(code % 1000, 100, hundredWords);

        // Tens
        if (lastTwoDigits < 10) {
            if (lastTwoDigits != 0) {
                tensText += digitWord(lastTwoDigits, 1, unitWords);
            }
        } else if (lastTwoDigits < 20) {
            tensText += digitWord(lastTwoDigits - 10, 1, teenWords);
        } else {
            tensText += digitWord(lastTwoDigits, 10, tensWords);
            int units = lastTwoDigits % 10;
            if (units != 0) {
                unitsText += digitWord(units, 1, unitWords);
                tensText += " و " + unitsText;
            }
        }

        // Thousands
        thousandsText += digitWord(code, 1000, unitWords);
        thousandsText += " هزار";

        // The conjunction is added only when words follow, so 3000 ends at " هزار".
        if ("".equals(hundredsText) && "".equals(tensText)) {
        } else {
            thousandsText += " و ";
        }
    }

    public static String digitWord(int code, int digitDivisor, String[] stringArray) {
        int digit = code / digitDivisor;
        // A quotient outside 0–9 gives an empty string instead of an array index exception, for
        // example 12 for code 12000 with divisor 1000, or any negative value.
        if (digit < 0 || digit > 9) {
            return "";
        }
        return stringArray[digit];
    }

    public String getText() {
        if (!"".equals(hundredsText) && !"".equals(tensText)) {
            hundredsText += " و ";
        }
        return thousandsText + hundredsText + tensText;
    }
}
