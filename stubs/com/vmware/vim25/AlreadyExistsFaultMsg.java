// Stands in for the vSphere SDK type of this name: the fault for a name that is already taken.
package com.vmware.vim25;

public class AlreadyExistsFaultMsg extends Exception {

	public AlreadyExistsFaultMsg(String message) {
		super(message);
	}
}
