/*
 * Holds one update-check response: the annotated fields are filled by Gson from the listed JSON
 * keys, while need_update and must_update carry the decisions read by the update helper.
 */
package com.veltavan.bxjd.update;

import com.google.gson.annotations.SerializedName;

public class VersionUpdateModel {

	@SerializedName("versionCode")
	public int         version_code;     //APK版本号
	@SerializedName("versionName")
	public String      version_name;     //版本名称
	@SerializedName("downloadUrl")
	public String      down_url;         //版本apk下载地址
	@SerializedName("apkName")
	public String      app_name;         //APK名称
	@SerializedName("content")
	public String      update_message;   //服务器提示的更新信息
	/**
	 * Only 1 marks a forced update; for example 0 or 2 are both treated as optional.
	 */
	@SerializedName("forceUpdate")
	public int         forceUpdate;      //是否强制更新  1 代表强制更新其它的值都代表不强制更新
	@SerializedName("title")
	public String title;

	//这两个字段没有序列化名，用于表示更新逻辑
	public boolean need_update;
	public boolean must_update;

	public int getVersion_code() {
		return version_code;
	}

	public void setVersion_code(int version_code) {
		this.version_code = version_code;
	}

	public String getVersion_name() {
		return version_name;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

	public String getDown_url() {
		return down_url;
	}

	public void setDown_url(String down_url) {
		this.down_url = down_url;
	}

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	public String getUpdate_message() {
		return update_message;
	}

	public void setUpdate_message(String update_message) {
		this.update_message = update_message;
	}

	public int getForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(int forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	/**
	 * Recomputes from forceUpdate on every call and overwrites must_update, so a value set through
	 * setMust_update does not survive this getter.
	 */
	public boolean isMust_update() {
		switch (getForceUpdate()) {
			case 1:
				must_update = true;
				break;
			default:
				must_update = false;
				break;
		}
		return must_update;
	}

	public void setMust_update(boolean must_update) {
		this.must_update = must_update;
	}

	/**
	 * Without an annotation Gson fills this only from a key named need_update; otherwise it stays
	 * false until setNeed_update is called.
	 */
	public boolean isNeed_update() {
		return need_update;
	}

	public void setNeed_update(boolean need_update) {
		this.need_update = need_update;
	}

	public String getTitle(){
		return title;
	}

	public void setTitle(String title){
		this.title = title;
	}
}
