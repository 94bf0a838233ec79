// Stands in for the vSphere SDK type of this name: builds the SOAP port to vCenter, here with CXF.
package com.vmware.vim25;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.soap.SOAPBinding;

public class VimService {

	private static final QName SERVICE_NAME = new QName("urn:vim25", "VimService");
	private static final QName PORT_NAME = new QName("urn:vim25", "VimPort");

	public VimPortType getVimPort() {
		Service service = Service.create(SERVICE_NAME);
		service.addPort(PORT_NAME, SOAPBinding.SOAP11HTTP_BINDING, null);
		return service.getPort(PORT_NAME, VimPortType.class);
	}
}
