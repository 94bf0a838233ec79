// Stands in for the vSphere SDK type of this name: what a vCenter says of itself.
package com.vmware.vim25;

public class AboutInfo {

	protected String instanceUuid;

	public String getInstanceUuid() {
		return instanceUuid;
	}

	public void setInstanceUuid(String instanceUuid) {
		this.instanceUuid = instanceUuid;
	}
}
