// Stands in for the vSphere SDK type of this name: the fault for a wrong user name or password.
package com.vmware.vim25;

public class InvalidLoginFaultMsg extends Exception {

	public InvalidLoginFaultMsg(String message) {
		super(message);
	}
}
