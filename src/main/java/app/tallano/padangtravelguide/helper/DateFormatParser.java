/*
 * Turns a yyyy-MM-dd string into short weekday, two-digit day, short month name and four-digit
 * year, using US locale names; a parse failure is printed and yields null.
 */
package app.tallano.padangtravelguide.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatParser {

    private static final SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static final SimpleDateFormat EEEddMMMyyyy = new SimpleDateFormat("EEE dd-MMM-yyyy", Locale.US);

    public static String parseDate(String date){
        Date d;
        String hasil = null;
        try {
            d = ymdFormat.parse(date);
            hasil = EEEddMMMyyyy.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hasil;
    }
}
