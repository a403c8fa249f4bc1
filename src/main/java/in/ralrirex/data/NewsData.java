/*
 * Holds one row of the news table. The local _id is kept apart from the n_id, description, date,
 * title and detail URL. TableName returns "news", matching DatabaseHelper's table name.
 */
package in.ralrirex.data;

public class NewsData {

	private int _id;

	public String getN_desc() {
		return n_desc;
	}

	public int getN_id() {
		return n_id;
	}

	public void setN_id(int n_id) {
		this.n_id = n_id;
	}

	public void setN_desc(String n_desc) {
		this.n_desc = n_desc;
	}

	public String getN_date() {
		return n_date;
	}

	public void setN_date(String n_date) {
		this.n_date = n_date;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetail_url() {
		return detail_url;
	}

	public void setDetail_url(String detail_url) {
		this.detail_url = detail_url;
	}

	private int n_id;
	private String n_desc;
	private String n_date;
	private String title;
	private String detail_url;

	/**
	 * Parameters follow the news table's column order, with _id first and then n_id.
	 */
	public NewsData(int _id, int n_id, String n_desc, String n_date,String title, String detail_url) {
		this._id = _id;
		this.n_id = n_id;
		this.n_desc = n_desc;
		this.n_date = n_date;
		this.title = title;
		this.detail_url = detail_url;

	}

	/**
	 * Leaves both ids at 0 and all strings null until the setters are called.
	 */
	public NewsData() {
	}

	public String TableName() {
		return "news";
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
