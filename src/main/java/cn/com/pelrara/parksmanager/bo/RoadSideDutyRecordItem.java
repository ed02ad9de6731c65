/*
 * Holds one order line of a duty-change report: the operator and responsibility area it belongs
 * to, the vehicle plate, three time strings, and the amounts due and paid. It is a plain mutable
 * bean with getter and setter pairs and a toString for logs. No method here parses the time
 * strings or relates the paid amount to the due amount.
 */
package cn.com.pelrara.parksmanager.bo;

/**调岗上报单条订单数据*/
public class RoadSideDutyRecordItem {
    /**
     * The numeric operatorID is paired with operatorName, and responsibilityAreaID with
     * responsibilityAreaName, but nothing here keeps either pair in step, so callers set both
     * halves.
     */
    private   int operatorID;
    private   int responsibilityAreaID;
    private String  plate;  //车牌
    /**
     * All three times are kept as strings exactly as supplied; nothing here parses, compares or
     * orders them.
     */
    private String chargeTime;
    private String startTime;
    private String endTime;
    private double should;  //应缴费用
    private double pay;   //已缴费用
    private String operatorName;
    private String responsibilityAreaName;

    /**
     * Builds a one-line summary of the IDs, names, times and amounts; pay is printed under the
     * label paid, and plate is left out of the text.
     */
    @Override
    public String toString() {
        return "RoadSideDutyRecordItem{" +
                "operatorID=" + operatorID +
                ", operatorName='" + operatorName + '\'' +
                ", responsibilityAreaID='" + responsibilityAreaID + '\'' +
                ", responsibilityAreaName='" + responsibilityAreaName + '\'' +
                ", chargeTime='" + chargeTime + '\'' +
                ", startTime=" + startTime +
                ", endTime='" + endTime + '\'' +
                ", should=" + should +
                ", paid=" + pay +
                '}';
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(int operatorID) {
        this.operatorID = operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public int getResponsibilityAreaID() {
        return responsibilityAreaID;
    }

    public void setResponsibilityAreaID(int responsibilityAreaID) {
        this.responsibilityAreaID = responsibilityAreaID;
    }

    public String getResponsibilityAreaName() {
        return responsibilityAreaName;
    }

    public void setResponsibilityAreaName(String responsibilityAreaName) {
        this.responsibilityAreaName = responsibilityAreaName;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getShould() {
        return should;
    }

    /**
     * Takes an int that widens into the double field, so setShould(5) stores 5.0; setPay below
     * works the same way.
     */
    public void setShould(int should) {
        this.should = should;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }
}
