package in.ralrirex.data;

/**
 * One row of the "award" table. s_name holds the winner and s_logo the award name.
 */
public class AwardData {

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
		return s_logo;
	}

	public void setS_logo(String s_logo) {
		this.s_logo = s_logo;
	}

	private int s_id;
	private String s_name;
	private String s_logo;

	public AwardData(int _id, int s_id, String s_name, String s_logo) {
		this._id = _id;
		this.s_id = s_id;
		this.s_name = s_name;
		this.s_logo = s_logo;
	}

	public AwardData() {
	}

	/**
	 * Must equal DatabaseHelper.TABLE_NAME_06.
	 */
	public String TableName() {
		return "award";
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
