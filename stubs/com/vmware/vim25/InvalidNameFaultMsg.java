// Stands in for the vSphere SDK type of this name: the fault for a name that is not allowed.
package com.vmware.vim25;

public class InvalidNameFaultMsg extends Exception {

	public InvalidNameFaultMsg(String message) {
		super(message);
	}
}
