// Stands in for the vSphere SDK type of this name: the fault for an unknown locale at login.
package com.vmware.vim25;

public class InvalidLocaleFaultMsg extends Exception {

	public InvalidLocaleFaultMsg(String message) {
		super(message);
	}
}
