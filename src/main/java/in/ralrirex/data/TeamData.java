/*
 * Holds one row of the team table. The row has the local _id, the team id t_id, its name and its
 * logo reference. TableName returns "team", matching DatabaseHelper's TABLE_NAME_02.
 */
package in.ralrirex.data;

public class TeamData {

	private int _id;

	public int getT_id() {
		return t_id;
	}

	public void setT_id(int t_id) {
		this.t_id = t_id;
	}

	public String getT_name() {
		return t_name;
	}

	public void setT_name(String t_name) {
		this.t_name = t_name;
	}

	public String getTeam_logo() {
		return team_logo;
	}

	public void setTeam_logo(String team_logo) {
		this.team_logo = team_logo;
	}

	private int t_id;
	private String t_name;
	private String team_logo;

	/**
	 * Arguments follow the team table's column order.
	 */
	public TeamData(int _id, int t_id, String t_name, String team_logo) {
		this._id = _id;
		this.t_id = t_id;
		this.t_name = t_name;
		this.team_logo = team_logo;
	}

	public TeamData() {
	}

	public String TableName() {
		return "team";
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
