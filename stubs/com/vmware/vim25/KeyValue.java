// Stands in for the vSphere SDK type of this name: a key and its value.
package com.vmware.vim25;

public class KeyValue {

	protected String key;
	protected String value;

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
