// Stands in for the vSphere SDK type of this name: a list of roles sent as one value.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class ArrayOfAuthorizationRole {

	protected List<AuthorizationRole> authorizationRole = new ArrayList<AuthorizationRole>();

	public List<AuthorizationRole> getAuthorizationRole() {
		return authorizationRole;
	}
}
