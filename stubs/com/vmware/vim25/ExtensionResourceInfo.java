// Stands in for the vSphere SDK type of this name: the localized labels of a plug-in.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class ExtensionResourceInfo {

	protected String locale;
	protected String module;
	protected List<KeyValue> data = new ArrayList<KeyValue>();

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public List<KeyValue> getData() {
		return data;
	}
}
