/*
 * Gson model for a reply with a numeric success value and a text message. There are no setters, so
 * values arrive only when Gson fills the fields.
 */
package darkshadow.my_name_pics.name_wishes.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

	/**
	 * This is a boxed Integer, so it stays null when the JSON has no success key.
	 */
	@Expose
	@SerializedName("success")
	private Integer success;
	@Expose
	@SerializedName("message")
	private String message;

	/**
	 * 
	 * @return The success
	 */
	public Integer getSuccess() {
		return success;
	}



	/**
	 * 
	 * @return The message
	 */
	public String getMessage() {
		return message;
	}

}
