// Stands in for the vSphere SDK type of this name: a role and its privileges.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationRole {

	protected int roleId;
	protected String name;
	protected List<String> privilege = new ArrayList<String>();

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<String> getPrivilege() {
		return privilege;
	}
}
