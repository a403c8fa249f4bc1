/*
 * Holds one row of the home_img table: the local _id and an image URL. TableName returns the
 * table's name.
 */
package in.ralrirex.data;

public class HomeImgData {

	private int _id;

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	private String img_url;

	public HomeImgData(int _id, String img_url) {
		this._id = _id;
		this.img_url = img_url;
	}

	public HomeImgData() {
	}

	public String TableName() {
		return "home_img";
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
