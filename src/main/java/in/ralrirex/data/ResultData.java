/*
 * Holds one match result row of the result table. The row has the local _id, the match id m_id,
 * the winning and losing team names, a time string, a caption and a scoreboard URL. Every field
 * has a getter and a setter. TableName returns "result", matching DatabaseHelper's TABLE_NAME_07.
 */
package in.ralrirex.data;

public class ResultData {

	private int _id;

	public String getWinning_team() {
		return winning_team;
	}

	public void setWinning_team(String winning_team) {
		this.winning_team = winning_team;
	}

	public String getLoosing_team() {
		return loosing_team;
	}

	public void setLoosing_team(String loosing_team) {
		this.loosing_team = loosing_team;
	}

	public String getS_time() {
		return s_time;
	}

	public void setS_time(String s_time) {
		this.s_time = s_time;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public String getScoreboard_url() {
		return scoreboard_url;
	}

	public void setScoreboard_url(String scoreboard_url) {
		this.scoreboard_url = scoreboard_url;
	}

	/**
	 * The match id, kept apart from the local _id primary key.
	 */
	private int m_id;
	private String winning_team;
	private String loosing_team;
	private String s_time;
	private String caption;
	private String scoreboard_url;

	/**
	 * Parameters follow the result table's column order; the loosing_team spelling matches the
	 * column name.
	 */
	public ResultData(int _id, int m_id, String winning_team, String loosing_team,String s_time, String caption,String scoreboard_url) {
		this._id = _id;
		this.m_id = m_id;
		this.winning_team = winning_team;
		this.loosing_team = loosing_team;
		this.s_time = s_time;
		this.caption = caption;
		this.scoreboard_url = scoreboard_url;

	}

	/**
	 * Leaves both ids at 0 and all strings null until set.
	 */
	public ResultData() {
	}

	public String TableName() {
		return "result";
	}

	public int getM_id() {
		return m_id;
	}

	public void setM_id(int m_id) {
		this.m_id = m_id;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

}
