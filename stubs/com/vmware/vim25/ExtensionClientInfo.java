// Stands in for the vSphere SDK type of this name: where the client of a plug-in is found.
package com.vmware.vim25;

public class ExtensionClientInfo {

	protected String version;
	protected Description description;
	protected String company;
	protected String type;
	protected String url;

	public void setVersion(String version) {
		this.version = version;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
