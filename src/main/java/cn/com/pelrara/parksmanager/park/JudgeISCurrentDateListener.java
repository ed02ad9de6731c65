package cn.com.pelrara.parksmanager.park;

/**
 * Highlights a date type: 0 today, 1 week, 2 month, 3 quarter, 4 year, 5 user-defined, -1 none.
 */
public interface JudgeISCurrentDateListener
{
    void changeDateTypeView(int dateType);
}
