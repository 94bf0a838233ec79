// Stands in for the vSphere SDK type of this name: the properties read of one object.
package com.vmware.vim25;

import java.util.ArrayList;
import java.util.List;

public class ObjectContent {

	protected List<DynamicProperty> propSet = new ArrayList<DynamicProperty>();

	public List<DynamicProperty> getPropSet() {
		return propSet;
	}
}
