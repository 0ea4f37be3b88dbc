/*
 * Checks that parseDate turns a yyyy-MM-dd date into "Wed 16-Dec-2026" form and gives null for
 * slash dates.
 */
package app.tallano.padangtravelguide.helper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DateFormatParserTest {

    @Test
    public void showsServerDatesWithTheDayAndGivesNullForOthers() {
        assertEquals("Wed 16-Dec-2026", DateFormatParser.parseDate("2026-12-16"));
        assertNull(DateFormatParser.parseDate("16/12/2026"));
    }
}
