/*
 * Holds the app's storage locations as mutable enum constants whose path strings are built by
 * concatenation from the external-storage root plus a product folder. Each constant's path is
 * fixed at class initialization from the default product name. initDirectory rebuilds them for
 * another name, so it should run before any path is read.
 */
package cn.com.pelrara.parksmanager.constance;

import android.os.Environment;

/**
 * 描述：文件夹路径
 */
public enum Directory {
	//根目录
	PRODUCT_NAME("ParksManager"),
	SDCARD_PATH(Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/"),
	/**
	 * Constants are built in declaration order, so only those above, here SDCARD_PATH and
	 * PRODUCT_NAME, already hold their paths.
	 */
	ROOT_PATH(SDCARD_PATH.toString() + PRODUCT_NAME + "/"),
	
	
	DIR_VIDEOCALL(ROOT_PATH +"videocall/"),
	DIR_OFFLINE(ROOT_PATH + "offline/"),
	
	//FILE
	FILE_DB(ROOT_PATH + "database.db"),
	FILE_HELP(ROOT_PATH + "help/help.htm"),
	//保存日志文件夹
	DIR_LOG(ROOT_PATH + "log/"),
	//数据库升级文件夹
	DIR_UPDATE(ROOT_PATH + "update/101/"),
	DIR_UPDATE_SQL(ROOT_PATH + "update/101/sql/"),
	//地图资源文件夹
	DIR_MAPDATA(ROOT_PATH + "Map/"),
	DIR_MAPDATA_DOWNLOAD(ROOT_PATH + "Map/MapDownload/"),
	DIR_MAPDATA_EGOVAMAPS(ROOT_PATH + "Map/PelraraMaps/"),
	DIR_MAPDATA_PART(ROOT_PATH + "Map/Part/"),
	DIR_MAPDATA_CELLDATA(ROOT_PATH + "Map/data/"),
	DIR_MAPDATA_EGOVAPANORAMA(ROOT_PATH + "Map/MMSData/"),
	//多媒体数据文件夹
	
	DIR_EMERGENCY_MEDIA(ROOT_PATH + "emergencyMedias/"),
	DIR_MEDIA(ROOT_PATH + "TaskMedias/"),
	//保存日志配置文件
	FILE_LOG_PROPERTY(ROOT_PATH + "logging.properties"),
	DIR_CELLDATA(ROOT_PATH + "Map/Cell/"),
	//配置文件目录
	FILE_CONFIG(ROOT_PATH+"config/"),
	/**
	 * FILE_CONFIG ends with a slash, so its children just append a file name.
	 */
	FILE_CONFIGRegionMap(FILE_CONFIG+"config.properties"),
	FILE_CategoryXML(FILE_CONFIG+"category.xml"),
	FILE_RegionXML(FILE_CONFIG+"region.xml");
	

	private String dirStr = "";

	Directory(String dir) {
		dirStr = dir;
	}

	/**
	 * Concatenation such as ROOT_PATH + "log/" calls this, so it yields the stored path; the
	 * default enum toString would give the constant name instead.
	 */
	public String toString() {
		return dirStr;
	}

	private void setDir(String dir) {
		dirStr = dir;
	}

	/**
	 * Recomputes in dependency order: PRODUCT_NAME, then ROOT_PATH, then the paths derived from
	 * it, with FILE_CONFIG set before its files. For the name "Demo", FILE_DB becomes SDCARD_PATH
	 * + "Demo/database.db". SDCARD_PATH itself is not recomputed.
	 */
	public static void initDirectory(String productName) {
		PRODUCT_NAME.setDir(productName);

		ROOT_PATH.setDir(SDCARD_PATH.toString() + PRODUCT_NAME + "/");

		FILE_DB.setDir(ROOT_PATH + "database.db");

		FILE_HELP.setDir(ROOT_PATH + "help/help.htm");

		DIR_LOG.setDir(ROOT_PATH + "log/");

		DIR_UPDATE.setDir(ROOT_PATH + "update/101/");
		DIR_UPDATE_SQL.setDir(ROOT_PATH + "update/101/sql/");

		//地图资源文件夹
		DIR_MAPDATA.setDir(ROOT_PATH + "Map/");
		DIR_MAPDATA_DOWNLOAD.setDir(ROOT_PATH + "Map/MapDownload/");
		DIR_MAPDATA_EGOVAMAPS.setDir(ROOT_PATH + "Map/PelraraMaps/");
		DIR_MAPDATA_PART.setDir(ROOT_PATH + "Map/Part/");
		DIR_MAPDATA_CELLDATA.setDir(ROOT_PATH + "Map/data/");
		DIR_MAPDATA_EGOVAPANORAMA.setDir(ROOT_PATH + "Map/MMSData/");

		DIR_EMERGENCY_MEDIA.setDir(ROOT_PATH + "emergencyMedias/");
		DIR_MEDIA.setDir(ROOT_PATH + "TaskMedias/");

		FILE_LOG_PROPERTY.setDir(ROOT_PATH + "logging.properties");

		DIR_MAPDATA_CELLDATA.setDir(ROOT_PATH + "Map/data/");
		DIR_CELLDATA.setDir(ROOT_PATH+"Map/Cell/");
		
		FILE_CONFIG.setDir(ROOT_PATH+"config/");
		FILE_CategoryXML.setDir(FILE_CONFIG+"category.xml");
		FILE_RegionXML.setDir(FILE_CONFIG+"region.xml");
		
		DIR_VIDEOCALL.setDir(ROOT_PATH +"videocall/");
		DIR_OFFLINE.setDir(ROOT_PATH + "offline/");
		
		FILE_CONFIGRegionMap.setDir(FILE_CONFIG+"config.properties");
	}
}
