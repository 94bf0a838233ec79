// Stands in for the vSphere SDK type of this name: a label and summary.
package com.vmware.vim25;

public class Description {

	protected String label;
	protected String summary;

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
