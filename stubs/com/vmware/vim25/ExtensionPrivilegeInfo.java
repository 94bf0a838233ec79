// Stands in for the vSphere SDK type of this name: a privilege a plug-in defines.
package com.vmware.vim25;

public class ExtensionPrivilegeInfo {

	protected String privID;
	protected String privGroupName;

	public String getPrivID() {
		return privID;
	}

	public void setPrivID(String privID) {
		this.privID = privID;
	}

	public void setPrivGroupName(String privGroupName) {
		this.privGroupName = privGroupName;
	}
}
