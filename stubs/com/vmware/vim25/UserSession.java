// Stands in for the vSphere SDK type of this name: a logged-in session.
package com.vmware.vim25;

public class UserSession {

	protected String key;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
