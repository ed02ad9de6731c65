package cn.com.pelrara.parksmanager.park;

/**
 * Told when a filter group of the given condition type is reset.
 */
public interface OnReSetListener
{
    void reSet(int conditionType);
}
