// Stands in for the vSphere SDK type of this name: the object whose properties are read.
package com.vmware.vim25;

public class ObjectSpec {

	protected ManagedObjectReference obj;
	protected Boolean skip;

	public void setObj(ManagedObjectReference obj) {
		this.obj = obj;
	}

	public void setSkip(Boolean skip) {
		this.skip = skip;
	}
}
