package in.ralrirex.data;

/**
 * One player of a team, as team_details.php lists it. It is not stored. skill is 1 for a batsman,
 * 2 for a bowler and 3 for an all-rounder.
 */
public class TeamDetailData {

	private int _id;

	public String getP_name() {
		return p_name;
	}

	public String getP_image() {
		return p_image;
	}

	public int getSkill() {
		return skill;
	}

	private int p_id;
	private String p_name;
	private String p_image;
	private int skill;

	public TeamDetailData(int _id, int p_id, String p_name, String p_image, int skill) {
		this._id = _id;
		this.p_id = p_id;
		this.p_name = p_name;
		this.p_image = p_image;
		this.skill = skill;
	}

}
