/*
 * Carries one sponsor record between storage, SponsorsAdapter and the detail screen. It holds
 * plain fields with a getter and a setter each, a full constructor, and an empty constructor for
 * filling through setters. TableName() names the table the record belongs to.
 */
package in.ralrirex.data;

/**
 * One row of the "sponsor" table. s_id is kept apart from the local key _id.
 */
public class SponsorData {

	private int _id;

	public int getS_id() {
		return s_id;
	}

	public void setS_id(int s_id) {
		this.s_id = s_id;
	}

	public String getS_name() {
		return s_name;
	}

	public void setS_name(String s_name) {
		this.s_name = s_name;
	}

	public String getS_logo() {
		// SponsorsAdapter passes this value to the image loader as a URL.
		return s_logo;
	}

	public void setS_logo(String s_logo) {
		this.s_logo = s_logo;
	}

	public String getS_email() {
		return s_email;
	}

	public void setS_email(String s_email) {
		this.s_email = s_email;
	}

	public String getS_address() {
		return s_address;
	}

	public void setS_address(String s_address) {
		this.s_address = s_address;
	}

	public String getS_web_url() {
		return s_web_url;
	}

	public void setS_web_url(String s_web_url) {
		this.s_web_url = s_web_url;
	}

	public String getS_phoneno() {
		return s_phoneno;
	}

	public void setS_phoneno(String s_phoneno) {
		this.s_phoneno = s_phoneno;
	}

	private int s_id;
	private String s_name;
	private String s_logo;
	private String s_email;
	private String s_address;
	private String s_web_url;
	private String s_phoneno;

	/**
	 * All fields except the two ids are Strings, so a call that swaps s_email and s_address still
	 * compiles. Keep the order: name, logo, email, address, web URL, phone number.
	 */
	public SponsorData(int _id, int s_id, String s_name, String s_logo, String s_email, String s_address, String s_web_url, String s_phoneno) {
		this._id = _id;
		this.s_id = s_id;
		this.s_name = s_name;
		this.s_logo = s_logo;
		this.s_email = s_email;
		this.s_address = s_address;
		this.s_web_url = s_web_url;
		this.s_phoneno = s_phoneno;
	}

	public SponsorData() {
	}

	/**
	 * Must equal DatabaseHelper.TABLE_NAME_03.
	 */
	public String TableName() {
		return "sponsor";
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
