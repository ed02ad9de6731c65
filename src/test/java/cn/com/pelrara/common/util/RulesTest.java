package cn.com.pelrara.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/**
 * The common/util rules the screens rest on: DateUtils as the screens build their query ranges and
 * show durations, RegularExpression as LoginActivity (user name) and CarDetailActivity (new-energy
 * plate mark) use it. Plain JUnit.
 */
public class RulesTest {
    private static final Date LEAP_DAY = DateUtils.strToDateTime("2024-02-29 13:45:10");

    @Test
    public void queryRangeOfDayMonthYearView() {
        // viewType 1 day, 2 month, 3 year, as EnterpriseMainActivity / the income screens pass it.
        assertEquals("2024-02-29 00:00:00", DateUtils.getStartAndEndTime(1, LEAP_DAY, true));
        assertEquals("2024-02-29 23:59:59", DateUtils.getStartAndEndTime(1, LEAP_DAY, false));
        assertEquals("2024-02-01 00:00:00", DateUtils.getStartAndEndTime(2, LEAP_DAY, true));
        assertEquals("2024-02-29 23:59:59", DateUtils.getStartAndEndTime(2, LEAP_DAY, false));
        assertEquals("2024-01-01 00:00:00", DateUtils.getStartAndEndTime(3, LEAP_DAY, true));
        assertEquals("2024-12-31 23:59:59", DateUtils.getStartAndEndTime(3, LEAP_DAY, false));
        // CarDetailActivity's month mode, in a common year.
        assertEquals("2023-02-28 23:59:59",
                DateUtils.dateTimeToStr(DateUtils.getCurrentMonthEndTime(DateUtils.strToDate("2023-02-10"))));
        Calendar monday = Calendar.getInstance();
        monday.setTime(DateUtils.getCurrentWeekDayStartTime());
        assertEquals(Calendar.MONDAY, monday.get(Calendar.DAY_OF_WEEK));
        assertFalse(monday.getTime().after(new Date()));
    }

    @Test
    public void durationsAndDayComparisons() {
        assertEquals("1天2小时3分钟", DateUtils.dataBetween("2024-05-01 08:00:00", "2024-05-02 10:03:00"));
        assertEquals("5分钟", DateUtils.dataBetween("2024-05-01 08:00:00", "2024-05-01 08:05:30"));
        // Still parked (no end): counted up to now.
        assertTrue(DateUtils.dataBetween(DateUtils.dateTimeToStr(new Date(System.currentTimeMillis() - 3 * 3600_000L)), null)
                .startsWith("3小时"));
        assertEquals("", DateUtils.dataBetween("bad", "2024-05-01 08:00:00"));

        assertEquals(-1, DateUtils.daysOfTwoDate(DateUtils.strToDate("2024-03-01"), LEAP_DAY));
        assertEquals(31, DateUtils.daysOfTwoDate(LEAP_DAY, DateUtils.strToDateTime("2024-03-31 00:10:00")));
        assertTrue(DateUtils.compare2Date("2024-05-01", "2024-05-01 00:00:00"));
        assertFalse(DateUtils.compare2Date("2024-05-02", "2024-05-01 23:59:59"));
        assertTrue(DateUtils.compare2Date("", ""));   // a filter reset leaves no dates: no bound
        assertNull(DateUtils.strToFormatDate("2024/05/01", "yyyy-MM-dd"));

        Date lastYear = new Date(System.currentTimeMillis() - 366L * 24 * 3600_000L);
        assertTrue(DateUtils.isCurDateForViewType(new Date(), 0));
        assertFalse(DateUtils.isCurDateForViewType(lastYear, 2));
        assertTrue(DateUtils.isCurDateForViewType(lastYear, 3));
    }

    @Test
    public void userNameAndNewEnergyPlate() {
        assertTrue(RegularExpression.isUserName("park_admin"));
        assertTrue(RegularExpression.isUserName("东门管理员01"));
        for (String refused : new String[]{null, "", "park admin", "park-admin", "admin;"}) {
            assertFalse(refused, RegularExpression.isUserName(refused));
        }
        assertTrue(RegularExpression.isNewEnergyPlate("粤BD12345"));   // small car, D first
        assertTrue(RegularExpression.isNewEnergyPlate("粤BFA1234"));   // small car, letter in 2nd place
        assertTrue(RegularExpression.isNewEnergyPlate("粤B12345D"));   // large car, D last
        assertTrue(RegularExpression.isNewEnergyPlate(" 粤bd12345 ")); // trimmed, upper-cased
        for (String ordinary : new String[]{null, "粤B3K021", "粤BD1234", "粤BDI1234", "粤B1234D5"}) {
            assertFalse(ordinary, RegularExpression.isNewEnergyPlate(ordinary));
        }
    }
}
