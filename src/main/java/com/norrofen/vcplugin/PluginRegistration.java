/*
 * Connects to a vCenter server through the vim25 web-service port, logs in, and registers,
 * unregisters or reports on a plugin extension. main checks the arguments, builds an instance and
 * calls loginCheck, which sets vimport, serviceContent and session. Every other call depends on
 * those fields, so loginCheck must succeed first. alreadyExistCheck must run before
 * registerExtension or unregisterExtension, because it loads extensionManager from serviceContent.
 * On registration, getOpenEPrivilegeList fills the static role privilege sets that addOpenERole
 * then turns into vCenter roles. Property reads go through getDynamicPropArray and
 * retrievePropertiesAllObjects, which build a one-object filter and return an empty list rather
 * than null.
 */
package com.norrofen.vcplugin;

import com.vmware.vim25.AlreadyExistsFaultMsg;
import com.vmware.vim25.ArrayOfAuthorizationRole;
import com.vmware.vim25.AuthorizationRole;
import com.vmware.vim25.Description;
import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.Extension;
import com.vmware.vim25.ExtensionClientInfo;
import com.vmware.vim25.ExtensionPrivilegeInfo;
import com.vmware.vim25.ExtensionResourceInfo;
import com.vmware.vim25.ExtensionServerInfo;
import com.vmware.vim25.ExtensionTaskTypeInfo;
import com.vmware.vim25.InvalidLocaleFaultMsg;
import com.vmware.vim25.InvalidLoginFaultMsg;
import com.vmware.vim25.InvalidNameFaultMsg;
import com.vmware.vim25.KeyValue;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.NotFoundFaultMsg;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.RetrieveOptions;
import com.vmware.vim25.RetrieveResult;
import com.vmware.vim25.RuntimeFaultFaultMsg;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.UserSession;
import com.vmware.vim25.VimPortType;
import com.vmware.vim25.VimService;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSessionContext;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

public class PluginRegistration {

	/**
	 * Holds the session returned by a successful login; it stays null if loginCheck ends on a
	 * logged fault.
	 */
	UserSession session = null;

	private String vcenterIP;

	private String vcenterUsername;

	private String vcenterPassword;

	/**
	 * Holds the plugin manifest URL that registerPlugin builds; createExtension receives the same
	 * URL as a parameter.
	 */
	private String PluginJson;

	private String pluginKey;

	/**
	 * Set by loginCheck from retrieveServiceContent; until then every method that reads it fails
	 * with a NullPointerException.
	 */
	private ServiceContent serviceContent = null;

	private String company;

	private String version;

	private static final Logger logger = Logger.getLogger(PluginRegistration
			.class.getName());

	/**
	 * These sets are static, so they are shared by all instances and keep growing across
	 * registrations; duplicates collapse because they are sets.
	 */
	private static Set<String> adminRolePrivileges = new HashSet<String>();
	private static Set<String> readOnlyRolePrivileges = new HashSet<String>();
	private static Set<String> vmUserRolePrivileges = new HashSet<String>();

	/**
	 * Leaves every field null, so the setters and loginCheck must be called before any vCenter
	 * operation.
	 */
	public PluginRegistration() {
	}

	public void setVcenterIP(String vcenterIP) {
		this.vcenterIP = vcenterIP;
	}

	public void setVcenterUsername(String vcenterUsername) {
		this.vcenterUsername = vcenterUsername;
	}

	public void setVcenterPassword(String vcenterPassword) {
		this.vcenterPassword = vcenterPassword;
	}

	/**
	 * Stores the manifest URL; despite the name, it is a setter for the PluginJson field.
	 */
	public void PluginJson(String zipUrl) {
		PluginJson = zipUrl;
	}

	public void setPluginKey(String pluginKey) {
		this.pluginKey = pluginKey;
	}

	public void setServiceContent(ServiceContent serviceContent) {
		this.serviceContent = serviceContent;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	private VimPortType vimport = null;
	private VimService vimservice = null;
	/**
	 * Both the type and the value are set to SERVICE_INSTANCE_NAME in loginCheck before
	 * retrieveServiceContent uses this reference.
	 */
	private ManagedObjectReference serviceInstance = new ManagedObjectReference();
	private String SERVICE_INSTANCE_NAME = InstallationConstants.SERVICE_INSTANCE;
	/**
	 * Starts as an empty reference; alreadyExistCheck replaces it with the server's extension
	 * manager, which register and unregister then use.
	 */
	ManagedObjectReference extensionManager = new ManagedObjectReference();

	/**
	 * Installs the context as the JVM-wide default HTTPS socket factory, so it also affects every
	 * later HttpsURLConnection in the process.
	 */
	private void setDefaultSslSocketFactory() throws NoSuchAlgorithmException,
			KeyManagementException {

		/*
		 * Use the platform's default trust managers to validate certificate chains:
		 */
		SSLContext sc = SSLContext.getInstance(InstallationConstants.SSL);

		// A session timeout of zero means cached server-side TLS sessions have no time limit.
		SSLSessionContext sslsc = sc.getServerSessionContext();
		sslsc.setSessionTimeout(0);
		// Null key and trust managers make init fall back to the platform defaults.
		sc.init(null, null, new SecureRandom());

		HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
	}

	/**
	 * The company field appears only in the login log line; the extension's company comes from
	 * STORAGE_COMPANY, and version becomes the client and extension version.
	 */
	public PluginRegistration(String key, String vcenterIP, String username,
			String password, String company, String version) {
		setPluginKey(key);
		setVcenterIP(vcenterIP);
		setVcenterUsername(username);
		setVcenterPassword(password);
		setCompany(company);
		setVersion(version);

	}

	/**
	 * Only an invalid login is rethrown. Runtime, locale and SSL setup faults are logged and the
	 * method returns normally, leaving serviceContent or session unset, so later calls fail on
	 * null fields.
	 */
	public void loginCheck(String vCenterIp, String vcenterUsername,
			String vcenterPassword) throws InvalidLoginFaultMsg {

		vimservice = new VimService();
		// The service-instance reference must be typed and named before retrieveServiceContent,
		// since that is the root object the call resolves.
		serviceInstance.setType(SERVICE_INSTANCE_NAME);
		serviceInstance.setValue(SERVICE_INSTANCE_NAME);
		vimport = vimservice.getVimPort();

		String methodName = "loginCheck";
		logger.debug("loginCheck START");
		logger.debug("loginCheck vCenterIP : " + vCenterIp + " UserName : "
				+ vcenterUsername + " Company : " + company + " Version : "
				+ version);
		try {
			setDefaultSslSocketFactory();
			Map<String, Object> ctxt = ((BindingProvider) vimport)
					.getRequestContext();
			String urlString = InstallationConstants.HTTPS + vCenterIp + InstallationConstants.VIM_SERVICE;
			// The endpoint is HTTPS + host + VIM_SERVICE; for a host "vc1" it is the two constants
			// joined around "vc1".
			ctxt.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, urlString);
			// Keeps the session cookie on the port, so calls after login run as the logged-in
			// user.
			ctxt.put(BindingProvider.SESSION_MAINTAIN_PROPERTY, true);
			setServiceContent(vimport.retrieveServiceContent(serviceInstance));
			// Login needs the session manager from the service content fetched just above, so
			// these two calls can't be swapped.
			session = vimport.login(serviceContent.getSessionManager(),
					vcenterUsername, vcenterPassword, null);
		} catch (RuntimeFaultFaultMsg e) {
			// The fault is logged, not rethrown, so main continues and later steps fail on the
			// unset fields.
			logger.error("loginCheck RuntimeFaultFaultMsg Exception "+e.getMessage()+e);
		} catch (InvalidLocaleFaultMsg | KeyManagementException
				| NoSuchAlgorithmException e) {
			// This message is logged for locale and SSL setup errors as well, not only for
			// credentials.
			logger.debug("Username or Password is not correct."); 
			logger.debug(e.getMessage(), e);
		} catch (InvalidLoginFaultMsg e) {
			// Logged and rethrown so main stops before any registration step.
			logger.debug(e.getMessage(), e);
			throw e;
		}
	}

	public static void main(String[] args) throws InvalidLoginFaultMsg,
			RuntimeFaultFaultMsg {
		// && binds tighter than ||, so the register-specific count of 9 applies only when the
		// action is register; unregister and status need only 5.
		if (args.length < 5 || !args[0].matches("register|unregister|status")
				|| args[0].equals("register") && args.length < 9) {
			System.out.println("usage: register|unregister|status <vcenter> <user> <password> <pluginKey>"
					+ " [<company> <version> <pluginServerIp> <pluginServerPort>]");
			return;
		}
		// For unregister or status with exactly five arguments, company and version are passed as
		// null.
		PluginRegistration registration = new PluginRegistration(args[4], args[1],
				args[2], args[3], args.length > 5 ? args[5] : null,
				args.length > 6 ? args[6] : null);
		// An invalid login propagates out of main; other login faults are only logged.
		registration.loginCheck(args[1], args[2], args[3]);
		if (args[0].equals("register")) {
			System.out.println(registration.registerPlugin(args[7], args[8], args[4], args[1]));
		} else if (args[0].equals("unregister")) {
			System.out.println(registration.unRegisterPlugin(args[4]));
		} else {
			// Status prints three lines: the vCenter instance UUID, whether the user holds all
			// admin privileges, and the registered version or "not registered".
			Extension extension = registration.alreadyExistCheck(args[4]);
			System.out.println(registration.getVcenterguid());
			System.out.println(registration.privilageCheck());
			System.out.println(extension == null ? "not registered" : extension.getVersion());
		}
	}

	/**
	 * Returns false both when the key isn't registered and when vCenter reports a runtime or
	 * not-found fault; true only after unregisterExtension returns.
	 */
	public Boolean unRegisterPlugin(String pluginKey) {
		try {
			String methodName = "UnRegisterPlugin";

			logger.debug("UnRegisterPlugin START");
			// Must come first, because it loads extensionManager, which unregisterExtension below
			// uses.
			Extension extension = alreadyExistCheck(pluginKey);
			if (extension == null) {
				// Plugin Does Not Exist
				// NO Need to Unregister
				logger.debug(" PLugin Dont Exist");
				logger.debug("UnRegisterPlugin Exit");
				return false;
			}
			logger.debug("UnRegisterPlugin Exit");
			vimport.unregisterExtension(extensionManager, pluginKey);
			return true;

		} catch (RuntimeFaultFaultMsg | NotFoundFaultMsg e) {
			logger.error(e);
		}
		return false;

	}

	/**
	 * Returns true only for a fresh registration. If the key is already registered it returns
	 * false without updating anything, and a runtime fault also yields false. The lookup uses the
	 * pluginKey parameter, but the extension is keyed by the field set in the constructor.
	 */
	public Boolean registerPlugin(String localServerIP, String portNumber,
			String pluginKey, String vcenterIP) throws InvalidLoginFaultMsg {

		String PluginJson = InstallationConstants.HTTPS + localServerIP + ":" + portNumber
				+ InstallationConstants.PLUGIN_JSON;
		PluginJson(PluginJson);

		String methodName = "registerPlugin";

		logger.debug("registerPlugin START");
		logger.debug("PluginJson : " + PluginJson);

		try {

			// Besides the existence check, this call sets extensionManager for registerExtension
			// below.
			Extension extension = alreadyExistCheck(pluginKey);
			if (extension == null) {
				extension = createExtension(PluginJson, vcenterIP);
				// Reading the privilege list also fills the static role sets, so this must happen
				// before addOpenERole.
				extension.getPrivilegeList()
						.addAll(getOpenEPrivilegeList());
				// Dynamically create the privilege resource and add it
				List<ExtensionResourceInfo> resourceList = new ArrayList<ExtensionResourceInfo>();
				// After this the extension carries two resources: the task labels from
				// createExtension and the privilege labels from getExtensionResource.
				resourceList.add(getExtensionResource());

				extension.getResourceList().addAll(resourceList);
				// Roles are added only after the extension registers, because their privilege IDs
				// come from it; role failures are printed and don't change the true result.
				vimport.registerExtension(extensionManager, extension);
				logger.debug(" Registration DONE. Return True. END");
				// Plugin has been Registered Successfully.
				// Create the Open-E roles
				addOpenERole();
				logger.debug("registerPlugin Completed");
				return true;
			}

		} catch (RuntimeFaultFaultMsg e) {
			logger.error(e.getMessage(), e);
		}
		return false;
	}

	/**
	 * Returns whatever findExtension returns for the key, so null means not registered; both
	 * branches below give the same result. Runtime faults are logged and rethrown.
	 */
	public Extension alreadyExistCheck(String pluginkey)
			throws RuntimeFaultFaultMsg {

		String methodName = "alreadyExistCheck";
		try {
			logger.debug("alreadyExistCheck START");
			// Reloading the manager here is what makes extensionManager valid for later register
			// and unregister calls.
			extensionManager = serviceContent.getExtensionManager();
			Extension extension = vimport.findExtension(extensionManager,
					pluginkey);
			if (extensionManager != null) {
				logger.debug("alreadyExistCheck si.ExtenstionManager is not null. Check Plugin Already Registered or NOT...");
				if (extension == null) {
					// If Plugin is NULL
					logger.debug("alreadyExistCheck Plugin is not Registered. Register Plugin");
					return null;
				} else {
					// Plugin Already Exist/Registered
					logger.debug("Already exist");
					return extension;
				}
			}
			// ExtensionManager is NULL
			logger.debug("alreadyExistCheck si.extensionManager is null. Return False.");
			return extension;

		} catch (RuntimeFaultFaultMsg e) {
			logger.error("alreadyExistCheckError Message :" + e.getMessage());
			throw e;
		}
	}

	/**
	 * Builds an unregistered extension whose client and server entries both point at urlPlugin and
	 * share one Description. It declares four task types, each labelled through a single "task"
	 * resource.
	 */
	private Extension createExtension(String urlPlugin, String vcenterIP) {

		String methodName = "createExtension";

		logger.debug("createExtension START");
		Description description = new Description();
		description.setLabel(InstallationConstants.PLUGIN_DESCRIPTION);
		description.setSummary(InstallationConstants.PLUGIN_SUMMARY);

		ExtensionClientInfo eci = new ExtensionClientInfo();
		ExtensionServerInfo esi = new ExtensionServerInfo();

		// Puts one empty admin e-mail entry in the server info.
		esi.getAdminEmail().add("");

		eci.setUrl(urlPlugin);
		eci.setType(InstallationConstants.PLUGIN_TYPE);
		eci.setVersion(version);
		eci.setCompany(InstallationConstants.STORAGE_COMPANY);
		eci.setDescription(description);

		esi.setUrl(urlPlugin);
		esi.setType(InstallationConstants.SERVER_TYPE);
		esi.setServerThumbprint(InstallationConstants.PLUGIN_THUMBPRINT);
		esi.setDescription(description);
		esi.setCompany(InstallationConstants.STORAGE_COMPANY);
		esi.setDescription(description);

		Extension ext = new Extension();
		ext.getClient().add(eci);
		ext.getServer().add(esi);
		ext.setKey(pluginKey);
		ext.setDescription(description);
		try {
			// The heartbeat is the current local time; if no DatatypeFactory is available, the
			// error is logged and the heartbeat is left unset.
			ext.setLastHeartbeatTime(DatatypeFactory.newInstance()
					.newXMLGregorianCalendar(
							(GregorianCalendar) Calendar.getInstance()));
		} catch (DatatypeConfigurationException e) {
			logger.error("createExtensionError Message :" + e.getMessage());
		}

		ext.setCompany(InstallationConstants.STORAGE_COMPANY);
		ext.setVersion(version);
		logger.debug("createExtension Exit");

		// Each task type gets a label key-value in the shared resourceInfo; only the provisioning
		// task also gets a category entry.
		List<ExtensionTaskTypeInfo> tasks = new ArrayList<ExtensionTaskTypeInfo>();
		List<ExtensionResourceInfo> resources = new ArrayList<ExtensionResourceInfo>();

		// resourceInfo is added to the list now but filled below; this works because the list
		// holds the same object.
		ExtensionResourceInfo resourceInfo = new ExtensionResourceInfo();
		resourceInfo.setLocale(InstallationConstants.OPENE_LOCAL);
		resourceInfo.setModule("task");
		resources.add(resourceInfo);

		ExtensionTaskTypeInfo storageProvisioningTaskType = new ExtensionTaskTypeInfo();
		storageProvisioningTaskType.setTaskID(StorageArrayConstants.STORAGE_PROVISIONING_TASK);
		tasks.add(storageProvisioningTaskType);
		/* Add resource for the task */
		KeyValue storageProvisioningCategoryKV = new KeyValue();
		storageProvisioningCategoryKV
				.setKey(StorageArrayConstants.STORAGE_PROVISIONING_TASK_CATEGORY);
		storageProvisioningCategoryKV.setValue(StorageArrayConstants.STORAGE_PROVISIONING_TASK_CATEGORY_VALUE);
		KeyValue storageProvisioningLabelKV = new KeyValue();
		storageProvisioningLabelKV.setKey(StorageArrayConstants.STORAGE_PROVISIONING_TASK_LABEL);
		storageProvisioningLabelKV.setValue(StorageArrayConstants.STORAGE_PROVISIONING_TASK_LABEL_VALUE);
		resourceInfo.getData().add(storageProvisioningCategoryKV);
		resourceInfo.getData().add(storageProvisioningLabelKV);

		ExtensionTaskTypeInfo createSnapshotTaskType = new ExtensionTaskTypeInfo();
		createSnapshotTaskType.setTaskID(StorageArrayConstants.CREATE_SNAPSHOT_TASK);
		tasks.add(createSnapshotTaskType);
		KeyValue createSnapshotLabelKV = new KeyValue();
		createSnapshotLabelKV.setKey(StorageArrayConstants.CREATE_SNAPSHOT_LABEL);
		createSnapshotLabelKV.setValue(StorageArrayConstants.CREATE_SNAPSHOT_TASK_LABEL_VALUE);
		resourceInfo.getData().add(createSnapshotLabelKV);

		ExtensionTaskTypeInfo rollbackSnapshotTaskType = new ExtensionTaskTypeInfo();
		rollbackSnapshotTaskType.setTaskID(StorageArrayConstants.ROLLBACK_SNAPSHOT_TASK);
		tasks.add(rollbackSnapshotTaskType);
		KeyValue rollbackSnapshotLabelKV = new KeyValue();
		rollbackSnapshotLabelKV.setKey(StorageArrayConstants.ROLLBACK_SNAPSHOT_LABEL);
		rollbackSnapshotLabelKV.setValue(StorageArrayConstants.ROLLBACK_SNAPSHOT_TASK_LABEL_VALUE);
		resourceInfo.getData().add(rollbackSnapshotLabelKV);

		ExtensionTaskTypeInfo cloneDatastoreTaskType = new ExtensionTaskTypeInfo();
		cloneDatastoreTaskType.setTaskID(StorageArrayConstants.CLONE_DATASTORE_TASK);
		tasks.add(cloneDatastoreTaskType);
		KeyValue cloneDatastoreLabelKV = new KeyValue();
		cloneDatastoreLabelKV.setKey(StorageArrayConstants.CLONE_DATASTORE_LABEL);
		cloneDatastoreLabelKV.setValue(StorageArrayConstants.CLONE_DATASTORE_TASK_LABEL_VALUE);
		resourceInfo.getData().add(cloneDatastoreLabelKV);
		// All four tasks and the one resource are attached at the end, after resourceInfo holds
		// its five key-values.
		ext.getTaskList().addAll(tasks);
		ext.getResourceList().addAll(resources);

		return ext;
	}

	/**
	 * Method to extract user session information.
	 * 
	 * @param userSessionManagerObjects
	 * @return the key of the current user session, or null
	 */
	private String getUserSessionKey(List<ObjectContent> userSessionManagerObjects) {

		String methodName = "getUserSessionKey";
		logger.debug(methodName + " Called =>");

		// Stays null when any level is missing: a null or empty list, a null first object, or an
		// empty property set. privilageCheck then passes null to hasPrivilegeOnEntity.
		String userSessionKey = null;
		if (userSessionManagerObjects != null
				&& !userSessionManagerObjects.isEmpty()) {
			// first object should have only one result
			if (userSessionManagerObjects.get(0) != null) {
				// Only the first object and its first property are read, because the caller asks
				// for a single property on the session manager.
				List<DynamicProperty> dynamicProperty = userSessionManagerObjects
						.get(0).getPropSet();
				if (dynamicProperty != null && !dynamicProperty.isEmpty()) {
					UserSession userSession = (UserSession) dynamicProperty
							.get(0).getVal();
					if (userSession != null) {
						userSessionKey = userSession.getKey();
						logger.debug("userSession key :" + userSessionKey);
					} else {
						logger.debug("user session is null");
					}
				} else {
					logger.debug("object property value is null");
				}
			} else {
				logger.debug("current user session has no objects.");
			}
		} else {
			logger.debug("current user session list is null.");
		}
		logger.debug(methodName + " Completed.");

		return userSessionKey;
	}

	/**
	 * Method to return list of privileges for Admin user.
	 * 
	 * @return the admin privilege ids
	 */
	private List<String> getPriviledgesList() {

		// A missing resource or a missing ADMIN_PRIVILEGE property makes load or split throw
		// NullPointerException; it is caught, so the list comes back empty.
		List<String> privileges = new ArrayList<String>();

		Properties properties = new Properties();
		String value = "";
		String[] privilegeValues = null;

		try (InputStream stream = this.getClass().getClassLoader()
				.getResourceAsStream(InstallationConstants.ADMIN_PRIVILEGDE_PROPERTIES_FILE)) {
			properties.load(stream);
			value = properties.getProperty(InstallationConstants.ADMIN_PRIVILEGE);
			// For a value "A,B,C" the list becomes [A, B, C]; split never returns null, so the
			// check below always passes.
			privilegeValues = value.split(InstallationConstants.COMMA_REGEX);
			if (privilegeValues != null) {
				for (String privilageVal : privilegeValues) {
					privileges.add(privilageVal);
				}
			}
		} catch (IOException | NullPointerException e) {
			e.printStackTrace();
		}

		return privileges;
	}

	
	/**
	 * Returns true only when hasPrivilegeOnEntity answers true for every admin privilege on the
	 * root folder for the current session; any exception gives false.
	 */
	public Boolean privilageCheck() {
		String methodName = "PrivilageCheck";
		logger.debug(methodName + " Start");

		ManagedObjectReference mob = serviceContent.getAuthorizationManager();

		ManagedObjectReference userSessionManager = serviceContent
				.getSessionManager();
		// Reads the session manager's current session so its key identifies the logged-in user to
		// the authorization manager.
		List<ObjectContent> userSessionManagerObjects = getDynamicPropArray(
				userSessionManager, InstallationConstants.SESSION_MANAGER,
				InstallationConstants.CURRENT_SESSION, InstallationConstants.SESSION_LIST);
		String userSessionKey = getUserSessionKey(userSessionManagerObjects);
		List<Boolean> result = null;
		boolean privilageRight = true;
		try {
			// The call returns one boolean per requested privilege; with an empty privilege list
			// there are none, the loop finds no false and the method returns true.
			result = vimport.hasPrivilegeOnEntity(mob,
					serviceContent.getRootFolder(), userSessionKey,
					getPriviledgesList());
		} catch (Exception e) {
			logger.error(e);
		}

		// Privileges could not be checked
		if (result == null) {
			privilageRight = false;
		} else {
			// Each false clears the flag, and the flag is never set back to true.
			for (Boolean check : result) {
				if (check.equals(false)) {
					privilageRight = false;
				}
			}
		}

		logger.debug(methodName + " Exit");
		return privilageRight;
	}

	/**
	 * Loads PRIVILEGE_PROPERTIES_FILE and turns each comma-separated value that starts with
	 * START_WITH_OPENE into one privilege per element, grouped under its key. For example, key G
	 * with value "X.a,X.b" gives G/X.a and G/X.b. Property order follows the hash table, not the
	 * file. Only IOException is caught: a missing resource makes load throw NullPointerException,
	 * which reaches registerPlugin's caller.
	 */
	private List<ExtensionPrivilegeInfo> getOpenEPrivilegeList() {

		List<ExtensionPrivilegeInfo> privilegeList = new ArrayList<ExtensionPrivilegeInfo>();

		Properties properties = new Properties();
		String key = "";
		String value = "";
		ExtensionPrivilegeInfo extPrivilege = null;

		String[] privilegeValues = null;

		try (InputStream stream = this.getClass().getClassLoader()
				.getResourceAsStream(InstallationConstants.PRIVILEGE_PROPERTIES_FILE)) {
			properties.load(stream);
			Enumeration<?> enumeration = properties.propertyNames();
			while (enumeration.hasMoreElements()) {
				key = (String) enumeration.nextElement();
				value = properties.getProperty(key);
				if (value.startsWith(InstallationConstants.START_WITH_OPENE)) {
					privilegeValues = value.split(InstallationConstants.COMMA_REGEX);
					if (privilegeValues != null) {
						for (String privilageVal : privilegeValues) {
							extPrivilege = new ExtensionPrivilegeInfo();
							extPrivilege.setPrivGroupName(key);
							extPrivilege.setPrivID(privilageVal);
							privilegeList.add(extPrivilege);
							// Each privilege is also recorded for the roles that addOpenERole
							// creates later.
							addPrivilegeToRoleList(privilageVal);
						}
					}
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		return privilegeList;
	}

	/**
	 * Every privilege goes into the admin set; those containing VIEW_BASIC_INFO also go into the
	 * read-only set.
	 */
	private void addPrivilegeToRoleList(String privilegeVal) {
		adminRolePrivileges.add(privilegeVal);
		if (privilegeVal.contains(InstallationConstants.VIEW_BASIC_INFO)) {
			readOnlyRolePrivileges.add(privilegeVal);
		}
	}

	/**
	 * Adds each of the admin, no-access and read-only roles that is missing, and none when the
	 * role list can't be read. The privilege sets must already be filled by getOpenEPrivilegeList,
	 * or the roles get no privileges.
	 */
	private void addOpenERole() {
		boolean adminRoleExists = false;
		boolean vmUserRoleExists = false;
		boolean readOnlyRoleExists = false;
		ManagedObjectReference mob = serviceContent.getAuthorizationManager();
		serviceContent.getSessionManager();
		// Asks only for the role list, so the single returned object has one property holding
		// every role.
		List<ObjectContent> authorization = getDynamicPropArray(mob,
				InstallationConstants.AUTHORIZATION_MANAGER, InstallationConstants.ROLE_LIST);
		ArrayOfAuthorizationRole authorizationRole = null;
		// With no objects returned, no role is created.
		if (authorization.isEmpty()) {
			return;
		}
		List<DynamicProperty> dynamicProperty = authorization.get(0)
				.getPropSet();
		// Keeps the last property's value; since only one path was requested, that is the role
		// array.
		for (DynamicProperty dp : dynamicProperty) {
			authorizationRole = (ArrayOfAuthorizationRole) dp.getVal();
		}
		// Matches by exact role name; each match marks that role as present so it isn't added
		// again.
		for (AuthorizationRole role : authorizationRole.getAuthorizationRole()) {
			if (role.getName().equals(InstallationConstants.OPENE_ADMIN_USER)) {
				adminRoleExists = true;
				continue;
			} else if (role.getName().equals(InstallationConstants.OPENE_NOACCESS_USER)) {
				vmUserRoleExists = true;
				continue;
			} else if (role.getName().equals(InstallationConstants.OPENE_READONLY_USER)) {
				readOnlyRoleExists = true;
			}
		}
		// All three additions share one try, so a fault on one role skips the roles after it.
		try {
			if (!adminRoleExists) {

				List<String> Privilegde = new ArrayList<String>(
						adminRolePrivileges);
				vimport.addAuthorizationRole(mob, InstallationConstants.OPENE_ADMIN_USER, Privilegde);
			}
			// The no-access role is created with a null privilege list, which gives it no
			// privileges.
			if (!vmUserRoleExists) {

				// Role is added without privileges
				vimport.addAuthorizationRole(mob, InstallationConstants.OPENE_NOACCESS_USER, null);
			}
			if (!readOnlyRoleExists) {

				List<String> Privilegde = new ArrayList<String>(
						readOnlyRolePrivileges);
				vimport.addAuthorizationRole(mob, InstallationConstants.OPENE_READONLY_USER, Privilegde);
			}
		} catch (AlreadyExistsFaultMsg alreadyExistsFaultMsg) {
			alreadyExistsFaultMsg.printStackTrace();
		} catch (InvalidNameFaultMsg invalidNameFaultMsg) {
			invalidNameFaultMsg.printStackTrace();
		} catch (RuntimeFaultFaultMsg runtimeFaultFaultMsg) {
			runtimeFaultFaultMsg.printStackTrace();
		}
	}

	/**
	 * Builds the "extension" resource from OPENE_PRIVILEGDE_PROPERTIES_FILE, keeping only keys
	 * that start with PRIVILEGE as label key-values. An IOException leaves whatever was loaded,
	 * possibly nothing. A missing file makes load throw NullPointerException, which is not caught
	 * here.
	 */
	private ExtensionResourceInfo getExtensionResource() {
		List<KeyValue> keyValuePairs = new ArrayList<KeyValue>();
		ExtensionResourceInfo vmstorePrivilege = new ExtensionResourceInfo();
		String key = "";
		String value = "";
		vmstorePrivilege.setModule(InstallationConstants.EXTENSION);
		vmstorePrivilege.setLocale(InstallationConstants.OPENE_LOCAL);
		Properties privilegeProp = new Properties();
		try (InputStream stream = this.getClass().getClassLoader()
				.getResourceAsStream(InstallationConstants.OPENE_PRIVILEGDE_PROPERTIES_FILE)) {
			privilegeProp.load(stream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Enumeration<?> property = privilegeProp.propertyNames();
		while (property.hasMoreElements()) {
			key = (String) property.nextElement();
			value = privilegeProp.getProperty(key);
			// Other keys in the file are skipped, so only privilege labels reach vCenter.
			if (key.startsWith(InstallationConstants.PRIVILEGE)) {
				KeyValue kv = new KeyValue();
				kv.setKey(key);
				kv.setValue(value);
				keyValuePairs.add(kv);
			}
		}

		vmstorePrivilege.getData().addAll(keyValuePairs);

		return vmstorePrivilege;
	}

	/**
	 * Reads only the named property paths of one object of the given type and returns the raw
	 * contents. The list is never null and is empty on any failure.
	 */
	public List<ObjectContent> getDynamicPropArray(
			ManagedObjectReference ref, String type, String... propertyString) {
		PropertySpec propertySpec = new PropertySpec();
		// With all set to false, only the paths listed in propertyString are returned.
		propertySpec.setAll(Boolean.FALSE);
		for (String string : propertyString) {
			propertySpec.getPathSet().add(string);
		}
		propertySpec.setType(type);
		ObjectSpec objectSpec = new ObjectSpec();
		// A null ref is replaced by a recursive container view of the root folder; if creating it
		// fails, the spec keeps a null object.
		if (ref == null) {
			try {
				ref = vimport.createContainerView(serviceContent.getViewManager(),
						serviceContent.getRootFolder(), null, true);
			} catch (RuntimeFaultFaultMsg e) {
				logger.error(e.getMessage());
			}
		}
		objectSpec.setObj(ref);
		// Skip false means the starting object's own properties are returned.
		objectSpec.setSkip(Boolean.FALSE);
		PropertyFilterSpec propertyFilterSpec = new PropertyFilterSpec();
		propertyFilterSpec.getPropSet().add(propertySpec);
		propertyFilterSpec.getObjectSet().add(objectSpec);
		List<PropertyFilterSpec> listpfs = new ArrayList<PropertyFilterSpec>(1);
		listpfs.add(propertyFilterSpec);
		List<ObjectContent> listobjcont = retrievePropertiesAllObjects(listpfs);
		return listobjcont;
	}
	
	/**
	 * Makes one retrievePropertiesEx call and copies its object list. Any exception or empty
	 * result gives an empty list, so callers can test isEmpty without a null check.
	 */
	private List<ObjectContent> retrievePropertiesAllObjects(
			List<PropertyFilterSpec> listpfs) {
		String methodName = "retrievePropertiesAllObjects -->";
		String logPrefix = methodName;
		logger.debug(logPrefix + " CALLED");
		// Default options leave the batch size to the server; only the objects in this single
		// response are read.
		RetrieveOptions propObjectRetrieveOpts = new RetrieveOptions();
		List<ObjectContent> listObjContent = new ArrayList<ObjectContent>();
		RetrieveResult rslts = null;
		try {
			rslts = vimport.retrievePropertiesEx(serviceContent.getPropertyCollector(),
					listpfs, propObjectRetrieveOpts);
		} catch (Exception e) {
			logger.error(logPrefix + "Unable to fetch properties from vcenter due to "
					+ e.getMessage());
			e.printStackTrace();
		}
		if (rslts != null && rslts.getObjects() != null
				&& !rslts.getObjects().isEmpty()) {
			listObjContent.addAll(rslts.getObjects());
		} else {
			logger.debug(logPrefix
					+ " Result received from vCenter is null or empty");
		}
		logger.debug(logPrefix + " no of object retrieved " + listObjContent.size());
		logger.debug(logPrefix + " END" );
		return listObjContent;
	}

	/**
	 * Hex-encodes each byte as two lowercase digits. The 0x00FF mask drops sign extension, so byte
	 * -1 becomes "ff" and byte 10 becomes "a", padded to "0a". Thus {10, -1} gives "0aff" and an
	 * empty array gives "".
	 */
	public static String bytes2String(byte[] bytes) {
		StringBuilder string = new StringBuilder();
		for (byte b : bytes) {
			String hexString = Integer.toHexString(0x00FF & b);
			string.append(hexString.length() == 1 ? "0" + hexString
					: hexString);
		}
		return string.toString();
	}

	/**
	 * Returns the vCenter instance UUID from the service content's about info, so loginCheck must
	 * have set serviceContent first.
	 */
	public String getVcenterguid() {
		String guid = serviceContent.getAbout().getInstanceUuid();
		logger.debug(guid);
		return guid;
	}
}
