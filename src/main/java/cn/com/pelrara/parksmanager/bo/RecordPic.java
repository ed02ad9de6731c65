/*
 * Groups the image references saved for one record in one park: full image, thumbnail, plate
 * image, special image and a second image. The images are strings kept exactly as set; nothing
 * here loads them, checks them or links them to each other.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 记录图片实体
 * 
 * 
 */
public class RecordPic implements Serializable {

	private static final long serialVersionUID = 635861631387825464L;
	private int recordID;
	private int parkID;
	private String fullImage;

	/**
	 * The thumbnail is held independently of fullImage, so setting one does not fill or update the
	 * other.
	 */
	private String thumbnail;
	private String plateImage;
	private String specialImage;

	/**
	 * An extra image reference beside the four described ones, with plain get and set access and
	 * no descriptive doc comment.
	 */
	private String twoImage;

	/**
	 * 记录ID
	 * 
	 * @return
	 */
	public int getRecordID() {
		return recordID;
	}

	public void setRecordID(int recordID) {
		this.recordID = recordID;
	}

	/**
	 * 记录所在停车场
	 * 
	 * @return
	 */
	public int getParkID() {
		return parkID;
	}

	public void setParkID(int parkID) {
		this.parkID = parkID;
	}

	/**
	 * 大图
	 * 
	 * @return
	 */
	public String getFullImage() {
		return fullImage;
	}

	public void setFullImage(String fullImage) {
		this.fullImage = fullImage;
	}

	/**
	 * 缩略图
	 * 
	 * @return
	 */
	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	/**
	 * 特征图
	 * 
	 * @return
	 */
	public String getSpecialImage() {
		return specialImage;
	}

	public void setSpecialImage(String specialImage) {
		this.specialImage = specialImage;
	}

	/**
	 * 牌照图
	 * 
	 * @return
	 */
	public String getPlateImage() {
		return plateImage;
	}

	public void setPlateImage(String plateImage) {
		this.plateImage = plateImage;
	}

	public String getTwoImage() {
		return twoImage;
	}

	public void setTwoImage(String twoImage) {
		this.twoImage = twoImage;
	}
}
