// Stands in for the vSphere SDK type of this name: a task type a plug-in defines.
package com.vmware.vim25;

public class ExtensionTaskTypeInfo {

	protected String taskID;

	public String getTaskID() {
		return taskID;
	}

	public void setTaskID(String taskID) {
		this.taskID = taskID;
	}
}
