/*
 * Role information the game fills in and passes to IUser.submitExtraData.
 */
package com.u8.sdk;

/**
 * 游戏角色信息
 */
public class UserExtraData {

	private String roleID;
	private String roleName;
	/**
	 * Level is text; U8UserTest expects "12" to reach the channel as the long 12 and a non-number
	 * such as "max" as 0.
	 */
	private String roleLevel;
	/**
	 * In U8UserTest serverID 5 reaches the channel as the string "5" under zoneId.
	 */
	private int serverID;
	private String serverName;

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
