// Stands in for the vSphere SDK type of this name: the answer to a property read.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class RetrieveResult {

	protected List<ObjectContent> objects = new ArrayList<ObjectContent>();

	public List<ObjectContent> getObjects() {
		return objects;
	}
}
