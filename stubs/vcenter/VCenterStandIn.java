// A plain stand-in for vCenter Server: the operations of VimPortType over SOAP and HTTPS, with its state in memory.
package vcenter;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.jws.WebService;
import javax.net.ssl.KeyManagerFactory;
import javax.xml.ws.Endpoint;

import org.apache.cxf.BusFactory;
import org.apache.cxf.configuration.jsse.TLSServerParameters;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngineFactory;

import com.vmware.vim25.AboutInfo;
import com.vmware.vim25.AlreadyExistsFaultMsg;
import com.vmware.vim25.ArrayOfAuthorizationRole;
import com.vmware.vim25.AuthorizationRole;
import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.Extension;
import com.vmware.vim25.InvalidLoginFaultMsg;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.NotFoundFaultMsg;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.RetrieveOptions;
import com.vmware.vim25.RetrieveResult;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.UserSession;
import com.vmware.vim25.VimPortType;

@WebService(endpointInterface = "com.vmware.vim25.VimPortType", targetNamespace = "urn:vim25",
		serviceName = "VimService", portName = "VimPort")
public class VCenterStandIn implements VimPortType {

	public static final String KEYSTORE = "stubs/vcenter.p12";
	public static final String KEYSTORE_PASSWORD = "changeit";

	public final String instanceUuid = UUID.randomUUID().toString();
	private final String user;
	private final String password;
	private final Set<String> privileges;
	private final Map<String, Extension> extensions = new HashMap<String, Extension>();
	public final ArrayOfAuthorizationRole roles = new ArrayOfAuthorizationRole();
	private UserSession currentSession;
	private int views;

	public VCenterStandIn(String user, String password, String... privileges) {
		this.user = user;
		this.password = password;
		this.privileges = new HashSet<String>(Arrays.asList(privileges));
		for (String name : new String[] { "Admin", "ReadOnly", "NoAccess" }) {
			addRole(name, null);
		}
	}

	/** Publishes the stand-in at https://localhost:port/sdk/vimService with the key of KEYSTORE. */
	public Endpoint start(int port) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(KEYSTORE)) {
			keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
		TLSServerParameters tls = new TLSServerParameters();
		tls.setKeyManagers(keyManagers.getKeyManagers());
		BusFactory.getDefaultBus().getExtension(JettyHTTPServerEngineFactory.class)
				.setTLSServerParametersForPort(port, tls);
		return Endpoint.publish("https://localhost:" + port + "/sdk/vimService", this);
	}

	public static void main(String[] args) throws Exception {
		new VCenterStandIn(args[1], args[2], args[3].split(",")).start(Integer.parseInt(args[0]));
	}

	private static ManagedObjectReference reference(String type, String value) {
		ManagedObjectReference ref = new ManagedObjectReference();
		ref.setType(type);
		ref.setValue(value);
		return ref;
	}

	private synchronized int addRole(String name, List<String> privIds) {
		AuthorizationRole role = new AuthorizationRole();
		int roleId = roles.getAuthorizationRole().size() + 1;
		role.setRoleId(roleId);
		role.setName(name);
		if (privIds != null) {
			role.getPrivilege().addAll(privIds);
		}
		roles.getAuthorizationRole().add(role);
		return roleId;
	}

	public ServiceContent retrieveServiceContent(ManagedObjectReference serviceInstance) {
		ServiceContent content = new ServiceContent();
		content.setSessionManager(reference("SessionManager", "SessionManager"));
		content.setExtensionManager(reference("ExtensionManager", "ExtensionManager"));
		content.setAuthorizationManager(reference("AuthorizationManager", "AuthorizationManager"));
		content.setRootFolder(reference("Folder", "group-d1"));
		content.setViewManager(reference("ViewManager", "ViewManager"));
		content.setPropertyCollector(reference("PropertyCollector", "propertyCollector"));
		AboutInfo about = new AboutInfo();
		about.setInstanceUuid(instanceUuid);
		content.setAbout(about);
		return content;
	}

	/**
	 * The locale is ignored, so no InvalidLocaleFaultMsg is ever thrown, unlike vCenter; only one
	 * session is kept, and each login replaces it.
	 */
	public synchronized UserSession login(ManagedObjectReference sessionManager, String userName,
			String password, String locale) throws InvalidLoginFaultMsg {
		if (!user.equals(userName) || !this.password.equals(password)) {
			throw new InvalidLoginFaultMsg("Cannot complete login due to an incorrect user name or password.");
		}
		currentSession = new UserSession();
		currentSession.setKey(UUID.randomUUID().toString());
		return currentSession;
	}

	public synchronized Extension findExtension(ManagedObjectReference extensionManager, String extensionKey) {
		return extensions.get(extensionKey);
	}

	public synchronized void registerExtension(ManagedObjectReference extensionManager, Extension extension) {
		extensions.put(extension.getKey(), extension);
	}

	public synchronized void unregisterExtension(ManagedObjectReference extensionManager, String extensionKey)
			throws NotFoundFaultMsg {
		if (extensions.remove(extensionKey) == null) {
			throw new NotFoundFaultMsg("The extension " + extensionKey + " is not registered.");
		}
	}

	/**
	 * Object specs are ignored, and only the paths currentSession and roleList get values while
	 * other paths are dropped, whereas vCenter reads the requested properties of each named
	 * object.
	 */
	public synchronized RetrieveResult retrievePropertiesEx(ManagedObjectReference propertyCollector,
			List<PropertyFilterSpec> specSet, RetrieveOptions options) {
		ObjectContent content = new ObjectContent();
		for (PropertyFilterSpec filter : specSet) {
			for (PropertySpec spec : filter.getPropSet()) {
				for (String path : spec.getPathSet()) {
					Object val = path.equals("currentSession") ? currentSession
							: path.equals("roleList") ? roles : null;
					if (val != null) {
						DynamicProperty property = new DynamicProperty();
						property.setName(path);
						property.setVal(val);
						content.getPropSet().add(property);
					}
				}
			}
		}
		RetrieveResult result = new RetrieveResult();
		result.getObjects().add(content);
		return result;
	}

	/**
	 * Entity and session are ignored: each answer comes from the fixed privilege set given to the
	 * constructor, whereas vCenter checks that session's privileges on that entity.
	 */
	public List<Boolean> hasPrivilegeOnEntity(ManagedObjectReference authorizationManager,
			ManagedObjectReference entity, String sessionId, List<String> privId) {
		List<Boolean> granted = new ArrayList<Boolean>();
		for (String id : privId) {
			granted.add(privileges.contains(id));
		}
		return granted;
	}

	public synchronized int addAuthorizationRole(ManagedObjectReference authorizationManager, String name,
			List<String> privIds) throws AlreadyExistsFaultMsg {
		for (AuthorizationRole role : roles.getAuthorizationRole()) {
			if (role.getName().equals(name)) {
				throw new AlreadyExistsFaultMsg("The role " + name + " already exists.");
			}
		}
		return addRole(name, privIds);
	}

	/**
	 * Container, types and recursion are ignored, so the view is only a new numbered reference
	 * with nothing behind it, unlike a vCenter container view.
	 */
	public synchronized ManagedObjectReference createContainerView(ManagedObjectReference viewManager,
			ManagedObjectReference container, List<String> type, boolean recursive) {
		return reference("ContainerView", "view-" + ++views);
	}
}
