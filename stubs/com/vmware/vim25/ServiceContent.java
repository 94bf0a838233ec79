// Stands in for the vSphere SDK type of this name: the root objects of a vCenter, read at login.
package com.vmware.vim25;

/**
 * This stub holds only seven of the SDK class's root references; others the SDK's ServiceContent
 * carries, such as the search index and task manager, are absent.
 */
public class ServiceContent {

	protected ManagedObjectReference sessionManager;
	protected ManagedObjectReference extensionManager;
	protected ManagedObjectReference authorizationManager;
	protected ManagedObjectReference rootFolder;
	protected ManagedObjectReference viewManager;
	protected ManagedObjectReference propertyCollector;
	protected AboutInfo about;

	public ManagedObjectReference getSessionManager() {
		return sessionManager;
	}

	public void setSessionManager(ManagedObjectReference sessionManager) {
		this.sessionManager = sessionManager;
	}

	public ManagedObjectReference getExtensionManager() {
		return extensionManager;
	}

	public void setExtensionManager(ManagedObjectReference extensionManager) {
		this.extensionManager = extensionManager;
	}

	public ManagedObjectReference getAuthorizationManager() {
		return authorizationManager;
	}

	public void setAuthorizationManager(ManagedObjectReference authorizationManager) {
		this.authorizationManager = authorizationManager;
	}

	public ManagedObjectReference getRootFolder() {
		return rootFolder;
	}

	public void setRootFolder(ManagedObjectReference rootFolder) {
		this.rootFolder = rootFolder;
	}

	public ManagedObjectReference getViewManager() {
		return viewManager;
	}

	public void setViewManager(ManagedObjectReference viewManager) {
		this.viewManager = viewManager;
	}

	public ManagedObjectReference getPropertyCollector() {
		return propertyCollector;
	}

	public void setPropertyCollector(ManagedObjectReference propertyCollector) {
		this.propertyCollector = propertyCollector;
	}

	public AboutInfo getAbout() {
		return about;
	}

	public void setAbout(AboutInfo about) {
		this.about = about;
	}
}
