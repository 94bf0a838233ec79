// Stands in for the vSphere SDK type of this name: one property read, by name.
package com.vmware.vim25;

public class DynamicProperty {

	protected String name;
	protected Object val;

	public void setName(String name) {
		this.name = name;
	}

	public Object getVal() {
		return val;
	}

	public void setVal(Object val) {
		this.val = val;
	}
}
