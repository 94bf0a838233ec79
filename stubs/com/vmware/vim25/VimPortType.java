// Stands in for the vSphere SDK type of this name: the vCenter operations this program calls.
package com.vmware.vim25;

import java.util.List;

import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The SDK's generated interface has hundreds of operations, each with web-service annotations, but
 * this stub declares only these nine, with no per-method annotations.
 */
@WebService(targetNamespace = "urn:vim25")
@XmlSeeAlso({ UserSession.class, ArrayOfAuthorizationRole.class })
public interface VimPortType {

	ServiceContent retrieveServiceContent(ManagedObjectReference serviceInstance)
			throws RuntimeFaultFaultMsg;

	UserSession login(ManagedObjectReference sessionManager, String userName,
			String password, String locale) throws RuntimeFaultFaultMsg,
			InvalidLocaleFaultMsg, InvalidLoginFaultMsg;

	Extension findExtension(ManagedObjectReference extensionManager,
			String extensionKey) throws RuntimeFaultFaultMsg;

	void registerExtension(ManagedObjectReference extensionManager,
			Extension extension) throws RuntimeFaultFaultMsg;

	void unregisterExtension(ManagedObjectReference extensionManager,
			String extensionKey) throws RuntimeFaultFaultMsg, NotFoundFaultMsg;

	RetrieveResult retrievePropertiesEx(ManagedObjectReference propertyCollector,
			List<PropertyFilterSpec> specSet, RetrieveOptions options)
			throws RuntimeFaultFaultMsg;

	List<Boolean> hasPrivilegeOnEntity(ManagedObjectReference authorizationManager,
			ManagedObjectReference entity, String sessionId, List<String> privId)
			throws RuntimeFaultFaultMsg;

	int addAuthorizationRole(ManagedObjectReference authorizationManager,
			String name, List<String> privIds) throws AlreadyExistsFaultMsg,
			InvalidNameFaultMsg, RuntimeFaultFaultMsg;

	ManagedObjectReference createContainerView(ManagedObjectReference viewManager,
			ManagedObjectReference container, List<String> type, boolean recursive)
			throws RuntimeFaultFaultMsg;
}
