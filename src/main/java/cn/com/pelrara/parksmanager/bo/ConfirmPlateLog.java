/*
 * Holds one plate-correction log entry: who corrected which entry record, the plate, colour, car
 * type and amount due before and after, the review outcome and three image references. Apart from
 * plain accessors, the class packs itself into an Android Parcel in writeToParcel and rebuilds
 * itself in the Parcel constructor, reached through CREATOR. Both walk the fields in exactly the
 * same order, so any new field must be written and read at the same position. The isModified
 * methods compare each before/after pair to tell a caller what the correction changed.
 */
package cn.com.pelrara.parksmanager.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Function: 修正日志简要信息
 *
 */
public class ConfirmPlateLog implements Parcelable {
    private int logID;// int //修正日志id
    private int operatorID;// int //修正人id
    private String operatorName;// string//修正人名称
    /**
     * Each Date field may be null; the parcel code carries null as a special long value instead of
     * a time.
     */
    private Date operateTime;// DateTime//修正时间
    private int deviceID;// int//场内设备id
    private String deviceName;// String//场内设备名称
    private int recordID;// int//进场记录id
    private String remark;// String//备注
    private String platePre;// string//修正前车牌
    private String plateNew;// string//修正后车牌
    /**
     * Stored as given; nothing in this class checks its length or compares it against platePre and
     * plateNew.
     */
    private String correctLocation;// string//车牌修正位置，有5个字符，如：00000;1表示对应位修改过车牌，0则没有修改，
    private Date startTime;// datetime//进场时间
    private Date endTime;// datetime//出场时间
    /**
     * A plain int with no enum behind it; an entry that was never set reads 0, the same code as
     * not yet reviewed.
     */
    private int checkResult;// 0：未审核 1=确认通过 2=隐瞒不过
    private int checkOperatorID;// int//审核人id
    private String checkOperatorName;// string//审核人名称
    private Date checkTime;// datetime//审核时间

    /**
     * The colour and car-type codes are what the isModified checks compare; the matching name
     * strings are carried alongside but never consulted.
     */
    private int colorPre;// int//修正前车辆颜色
    private String colorPreName;// String//修正前车辆颜色名称
    private int carTypePre;// int//修正前车辆类型
    private String carTypePreName;// String//修正前车辆类型名称
    private int colorNew;// int//修正后车辆颜色
    private String colorNewName;// String//修正后车辆颜色名称
    private int carTypeNew;// int//修正后车辆类型
    private String carTypeNewName;// String//修正后车辆类型名称
    /**
     * Compared with exact double equality by isModifiedShould.
     */
    private double shouldPre;// double//修正前应收
    private double shouldNew;// double//修正后应收
    private String reason;// string//原因


    /**
     * The three image strings are parcelled, but toString leaves them out.
     */
    private String fullImage; // 场景图片
    private String plateImage; // 车牌图片
    private String specialImage; // 特写图片

    public int getLogID() {
        return logID;
    }

    public void setLogID(int logID) {
        this.logID = logID;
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

    public Date getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Date operateTime) {
        this.operateTime = operateTime;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getRecordID() {
        return recordID;
    }

    public void setRecordID(int recordID) {
        this.recordID = recordID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public int getCheckOperatorID() {
        return checkOperatorID;
    }

    public void setCheckOperatorID(int checkOperatorID) {
        this.checkOperatorID = checkOperatorID;
    }

    public String getCheckOperatorName() {
        return checkOperatorName;
    }

    public void setCheckOperatorName(String checkOperatorName) {
        this.checkOperatorName = checkOperatorName;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public String getCorrectLocation() {
        return correctLocation;
    }

    public void setCorrectLocation(String correctLocation) {
        this.correctLocation = correctLocation;
    }

    public int getColorPre() {
        return colorPre;
    }

    public void setColorPre(int colorPre) {
        this.colorPre = colorPre;
    }

    public String getColorPreName() {
        return colorPreName;
    }

    public void setColorPreName(String colorPreName) {
        this.colorPreName = colorPreName;
    }

    public int getCarTypePre() {
        return carTypePre;
    }

    public void setCarTypePre(int carTypePre) {
        this.carTypePre = carTypePre;
    }

    public String getCarTypePreName() {
        return carTypePreName;
    }

    public void setCarTypePreName(String carTypePreName) {
        this.carTypePreName = carTypePreName;
    }

    public int getColorNew() {
        return colorNew;
    }

    public void setColorNew(int colorNew) {
        this.colorNew = colorNew;
    }

    public String getColorNewName() {
        return colorNewName;
    }

    public void setColorNewName(String colorNewName) {
        this.colorNewName = colorNewName;
    }

    public int getCarTypeNew() {
        return carTypeNew;
    }

    public void setCarTypeNew(int carTypeNew) {
        this.carTypeNew = carTypeNew;
    }

    public String getCarTypeNewName() {
        return carTypeNewName;
    }

    public void setCarTypeNewName(String carTypeNewName) {
        this.carTypeNewName = carTypeNewName;
    }

    public double getShouldPre() {
        return shouldPre;
    }

    public void setShouldPre(double shouldPre) {
        this.shouldPre = shouldPre;
    }

    public double getShouldNew() {
        return shouldNew;
    }

    public void setShouldNew(double shouldNew) {
        this.shouldNew = shouldNew;
    }

    public String getPlatePre() {
        return platePre;
    }

    public void setPlatePre(String platePre) {
        this.platePre = platePre;
    }

    public String getPlateNew() {
        return plateNew;
    }

    public void setPlateNew(String plateNew) {
        this.plateNew = plateNew;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Builds debug text for every field except the three images. Dates print via Date.toString,
     * and null references print as "null".
     */
    @Override
    public String toString() {
        return "ConfirmPlateLog{" +
                "logID=" + logID +
                ", operatorID=" + operatorID +
                ", operatorName='" + operatorName + '\'' +
                ", operateTime=" + operateTime +
                ", deviceID=" + deviceID +
                ", deviceName='" + deviceName + '\'' +
                ", recordID=" + recordID +
                ", remark='" + remark + '\'' +
                ", platePre='" + platePre + '\'' +
                ", plateNew='" + plateNew + '\'' +
                ", correctLocation='" + correctLocation + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", checkResult=" + checkResult +
                ", checkOperatorID=" + checkOperatorID +
                ", checkOperatorName='" + checkOperatorName + '\'' +
                ", checkTime=" + checkTime +
                ", colorPre=" + colorPre +
                ", colorPreName='" + colorPreName + '\'' +
                ", carTypePre=" + carTypePre +
                ", carTypePreName='" + carTypePreName + '\'' +
                ", colorNew=" + colorNew +
                ", colorNewName='" + colorNewName + '\'' +
                ", carTypeNew=" + carTypeNew +
                ", carTypeNewName='" + carTypeNewName + '\'' +
                ", shouldPre=" + shouldPre +
                ", shouldNew=" + shouldNew +
                ", reason='" + reason + '\'' +
                '}';
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints, strings, dates as longs and doubles in one fixed sequence. A Parcel stores no
     * field names, so the Parcel constructor must read back in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.logID);
        dest.writeInt(this.operatorID);
        dest.writeString(this.operatorName);
        // A null Date is written as -1; otherwise its milliseconds since the epoch are written,
        // e.g. a time 1000 ms after the epoch writes 1000.
        dest.writeLong(this.operateTime != null ? this.operateTime.getTime() : -1);
        dest.writeInt(this.deviceID);
        dest.writeString(this.deviceName);
        dest.writeInt(this.recordID);
        dest.writeString(this.remark);
        dest.writeString(this.platePre);
        dest.writeString(this.plateNew);
        dest.writeString(this.correctLocation);
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
        dest.writeInt(this.checkResult);
        dest.writeInt(this.checkOperatorID);
        dest.writeString(this.checkOperatorName);
        dest.writeLong(this.checkTime != null ? this.checkTime.getTime() : -1);
        dest.writeInt(this.colorPre);
        dest.writeString(this.colorPreName);
        dest.writeInt(this.carTypePre);
        dest.writeString(this.carTypePreName);
        dest.writeInt(this.colorNew);
        dest.writeString(this.colorNewName);
        dest.writeInt(this.carTypeNew);
        dest.writeString(this.carTypeNewName);
        dest.writeDouble(this.shouldPre);
        dest.writeDouble(this.shouldNew);
        dest.writeString(this.reason);
        // The image strings come last, after reason, and the Parcel constructor reads them last
        // too.
        dest.writeString(this.fullImage);
        dest.writeString(this.plateImage);
        dest.writeString(this.specialImage);
    }

    /**
     * No-argument constructor for building an entry with setters; ints and doubles start at zero
     * and references start at null.
     */
    public ConfirmPlateLog() {
    }

    /**
     * Reads each value in the order writeToParcel wrote it. Swapping or skipping one read would
     * shift every later value into the wrong field.
     */
    protected ConfirmPlateLog(Parcel in) {
        this.logID = in.readInt();
        this.operatorID = in.readInt();
        this.operatorName = in.readString();
        // Turns the -1 marker back into null and wraps any other value in a new Date.
        long tmpOperateTime = in.readLong();
        this.operateTime = tmpOperateTime == -1 ? null : new Date(tmpOperateTime);
        this.deviceID = in.readInt();
        this.deviceName = in.readString();
        this.recordID = in.readInt();
        this.remark = in.readString();
        this.platePre = in.readString();
        this.plateNew = in.readString();
        this.correctLocation = in.readString();
        long tmpStartTime = in.readLong();
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        this.checkResult = in.readInt();
        this.checkOperatorID = in.readInt();
        this.checkOperatorName = in.readString();
        long tmpCheckTime = in.readLong();
        this.checkTime = tmpCheckTime == -1 ? null : new Date(tmpCheckTime);
        this.colorPre = in.readInt();
        this.colorPreName = in.readString();
        this.carTypePre = in.readInt();
        this.carTypePreName = in.readString();
        this.colorNew = in.readInt();
        this.colorNewName = in.readString();
        this.carTypeNew = in.readInt();
        this.carTypeNewName = in.readString();
        this.shouldPre = in.readDouble();
        this.shouldNew = in.readDouble();
        this.reason = in.readString();
        this.fullImage = in.readString();
        this.plateImage = in.readString();
        this.specialImage = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the type from a
     * Parcel; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ConfirmPlateLog> CREATOR = new Parcelable.Creator<ConfirmPlateLog>() {
        @Override
        public ConfirmPlateLog createFromParcel(Parcel source) {
            return new ConfirmPlateLog(source);
        }

        @Override
        public ConfirmPlateLog[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ConfirmPlateLog[size];
        }
    };

    /**
     * Precondition: platePre must be non-null, or the equals call throws NullPointerException. A
     * null plateNew with a non-null platePre counts as modified, and two equal strings return
     * false.
     */
    public boolean isModifiedPlate() {
        return !(getPlatePre().equals(getPlateNew()));
    }

    public boolean isModifiedColor() {
        // Compares the numeric codes only; differing colour names with equal codes count as
        // unchanged.
        return getColorPre() != getColorNew();
    }

    public boolean isModifiedCarType() {
        return getCarTypePre() != getCarTypeNew();
    }

    public boolean isModifiedShould() {
        // Exact comparison: 12.0 against 12.0 gives false, while 12.0 against 12.000000001 gives
        // true.
        return getShouldPre() != getShouldNew();
    }

    public String getFullImage() {
        return fullImage;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

    public String getPlateImage() {
        return plateImage;
    }

    public void setPlateImage(String plateImage) {
        this.plateImage = plateImage;
    }

    public String getSpecialImage() {
        return specialImage;
    }

    public void setSpecialImage(String specialImage) {
        this.specialImage = specialImage;
    }
}
