/*
 * Gson model for one promo entry, read from the JSON keys title, imgpath and url.
 * FinalImageSaveActivity asks its retrofit service for a list of these.
 */
package darkshadow.my_name_pics.name_wishes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThumbnailItem {

	@Expose
	@SerializedName("title")
	private String title;
	/**
	 * The JSON key is the lower-case imgpath, while the field is camel-cased.
	 */
	@Expose
	@SerializedName("imgpath")
	private String imgPath;
	@Expose
	@SerializedName("url")
	private String url;


	public String getTitle() {
		return title;
	}
	public String getImgPath() {
		return imgPath;
	}
	public String getUrl() {
		return url;
	}
}
