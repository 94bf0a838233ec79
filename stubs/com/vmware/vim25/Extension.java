// Stands in for the vSphere SDK type of this name: a plug-in registered with vCenter.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The SDK class has getters for every field and further fields besides, but this stub has only the
 * members shown here.
 */
public class Extension {

	protected String key;
	protected Description description;
	protected String company;
	protected String version;
	protected XMLGregorianCalendar lastHeartbeatTime;
	protected List<ExtensionClientInfo> client = new ArrayList<ExtensionClientInfo>();
	protected List<ExtensionServerInfo> server = new ArrayList<ExtensionServerInfo>();
	protected List<ExtensionTaskTypeInfo> taskList = new ArrayList<ExtensionTaskTypeInfo>();
	protected List<ExtensionResourceInfo> resourceList = new ArrayList<ExtensionResourceInfo>();
	protected List<ExtensionPrivilegeInfo> privilegeList = new ArrayList<ExtensionPrivilegeInfo>();

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setDescription(Description description) {
		this.description = description;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setLastHeartbeatTime(XMLGregorianCalendar lastHeartbeatTime) {
		this.lastHeartbeatTime = lastHeartbeatTime;
	}

	public List<ExtensionClientInfo> getClient() {
		return client;
	}

	public List<ExtensionServerInfo> getServer() {
		return server;
	}

	public List<ExtensionTaskTypeInfo> getTaskList() {
		return taskList;
	}

	public List<ExtensionResourceInfo> getResourceList() {
		return resourceList;
	}

	public List<ExtensionPrivilegeInfo> getPrivilegeList() {
		return privilegeList;
	}
}
