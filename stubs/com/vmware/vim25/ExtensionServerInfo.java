// Stands in for the vSphere SDK type of this name: the server a plug-in talks to.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class ExtensionServerInfo {

	protected String url;
	protected Description description;
	protected String company;
	protected String type;
	protected List<String> adminEmail = new ArrayList<String>();
	protected String serverThumbprint;

	public void setUrl(String url) {
		this.url = url;
	}

	public void setDescription(Description description) {
		this.description = description;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<String> getAdminEmail() {
		return adminEmail;
	}

	public void setServerThumbprint(String serverThumbprint) {
		this.serverThumbprint = serverThumbprint;
	}
}
