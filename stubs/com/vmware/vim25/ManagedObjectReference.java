// Stands in for the vSphere SDK type of this name: a reference to an object on the server.
package com.vmware.vim25;

public class ManagedObjectReference {

	protected String type;
	protected String value;

	public void setType(String type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
