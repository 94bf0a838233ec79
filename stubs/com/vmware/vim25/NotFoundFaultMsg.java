// Stands in for the vSphere SDK type of this name: the fault for an object that does not exist.
package com.vmware.vim25;

public class NotFoundFaultMsg extends Exception {

	public NotFoundFaultMsg(String message) {
		super(message);
	}
}
