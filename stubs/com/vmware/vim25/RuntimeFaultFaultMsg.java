// Stands in for the vSphere SDK type of this name: the fault for any failure vCenter reports.
package com.vmware.vim25;

public class RuntimeFaultFaultMsg extends Exception {

	public RuntimeFaultFaultMsg(String message) {
		super(message);
	}
}
