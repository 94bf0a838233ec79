/*
 * Drives PluginRegistration.main through its register, unregister and status commands against a
 * VCenterStandIn server served over HTTPS on a free local port. startStandIn starts one server
 * that is shared by the tests using distinct extension keys, and tests that need an untouched role
 * list or another privilege set start their own. run captures what main prints as lines, and each
 * test compares them with the exact output it expects.
 */
package com.norrofen.vcplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.vmware.vim25.AuthorizationRole;
import com.vmware.vim25.Extension;
import com.vmware.vim25.ExtensionPrivilegeInfo;
import com.vmware.vim25.ExtensionResourceInfo;
import com.vmware.vim25.ExtensionTaskTypeInfo;
import com.vmware.vim25.InvalidLoginFaultMsg;

import vcenter.VCenterStandIn;

class PluginRegistrationTest {

	private static final String USER = "administrator@vsphere.local";
	private static final String PASSWORD = "secret";
	/**
	 * These are the privileges the shared server grants. The status test leaves out
	 * Authorization.ModifyRoles to get a false answer.
	 */
	private static final String[] ADMIN_PRIVILEGES = { "Extension.Register",
			"Extension.Unregister", "Authorization.ModifyRoles" };

	private static VCenterStandIn vcenter;
	private static String address;

	@BeforeAll
	static void startStandIn() throws Exception {
		vcenter = new VCenterStandIn(USER, PASSWORD, ADMIN_PRIVILEGES);
		address = start(vcenter);
	}

	private static String start(VCenterStandIn standIn) throws Exception {
		int port;
		// Port 0 makes the operating system pick a free port, and the probe socket is closed so
		// the server can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		standIn.start(port);
		return "localhost:" + port;
	}

	/** Runs main and returns the lines it prints. */
	private static List<String> run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The finally block restores System.out even when main throws, and the exception still
		// reaches the caller, as loginChecksThePassword needs.
		System.setOut(new PrintStream(buffer, true));
		try {
			PluginRegistration.main(args);
		} finally {
			System.setOut(out);
		}
		// trim drops the final line break so no empty last element appears, and \R matches any
		// line break; printing true and a newline gives [true].
		return Arrays.asList(buffer.toString().trim().split("\\R"));
	}

	private static List<String> register(String vcenterAddress, String key, String version) throws Exception {
		// Argument order for register: address, user, password, key, company, version, then the
		// plug-in host and port that the client URL is built from.
		return run("register", vcenterAddress, USER, PASSWORD, key, "Norrofen", version, "127.0.0.1", "8444");
	}

	@Test
	void loginChecksThePassword() throws Exception {
		PluginRegistration registration = new PluginRegistration("key", address, USER, PASSWORD, null, null);
		registration.loginCheck(address, USER, PASSWORD);
		assertNotNull(registration.session);
		// A wrong password surfaces as InvalidLoginFaultMsg thrown out of main, and register with
		// too few arguments prints a usage line first.
		assertThrows(InvalidLoginFaultMsg.class, () -> run("status", address, USER, "wrong", "key"));
		assertTrue(run("register", address, USER, PASSWORD, "key").get(0).startsWith("usage"));
	}

	@Test
	void registerAddsTheExtensionAndItsRolesOnce() throws Exception {
		// This test uses its own server, so the extension map and role list hold only what it
		// adds, whatever order the tests run in.
		VCenterStandIn fresh = new VCenterStandIn(USER, PASSWORD, ADMIN_PRIVILEGES);
		String freshAddress = start(fresh);
		assertEquals(List.of("true"), register(freshAddress, "com.norrofen.register", "2.1.0"));
		// Registering an existing key again prints false and leaves the stored extension at
		// version 2.1.0.
		assertEquals(List.of("false"), register(freshAddress, "com.norrofen.register", "2.2.0"));

		Extension extension = fresh.findExtension(null, "com.norrofen.register");
		assertEquals("2.1.0", extension.getVersion());
		assertEquals("https://127.0.0.1:8444/api/plugin.json", extension.getClient().get(0).getUrl());
		Properties properties = new Properties();
		// The expected privilege ids are every comma-separated value of every key in
		// privileges.properties, in the order stringPropertyNames yields the keys.
		properties.load(getClass().getClassLoader().getResourceAsStream("privileges.properties"));
		List<String> privileges = new ArrayList<String>();
		for (String value : properties.stringPropertyNames()) {
			privileges.addAll(Arrays.asList(properties.getProperty(value).split(",")));
		}
		List<String> registered = new ArrayList<String>();
		for (ExtensionPrivilegeInfo privilege : extension.getPrivilegeList()) {
			registered.add(privilege.getPrivID());
		}
		assertEquals(privileges, registered);

		List<String> tasks = new ArrayList<String>();
		for (ExtensionTaskTypeInfo task : extension.getTaskList()) {
			tasks.add(task.getTaskID());
		}
		assertEquals(List.of("STORAGE_PROVISIONING_TASK", "CREATE_SNAPSHOT_TASK",
				"ROLLBACK_SNAPSHOT_TASK", "CLONE_DATASTORE_TASK"), tasks);
		List<ExtensionResourceInfo> taskResources = new ArrayList<ExtensionResourceInfo>();
		for (ExtensionResourceInfo resource : extension.getResourceList()) {
			if (resource.getModule().equals("task")) {
				taskResources.add(resource);
			}
		}
		assertEquals(1, taskResources.size());
		assertEquals(5, taskResources.get(0).getData().size());

		// Maps each role name to its privilege list, read from the server's role list, which also
		// holds the Admin, ReadOnly and NoAccess roles its constructor makes.
		Map<String, List<String>> roles = new HashMap<String, List<String>>();
		for (AuthorizationRole role : fresh.roles.getAuthorizationRole()) {
			roles.put(role.getName(), role.getPrivilege());
		}
		List<String> readOnly = new ArrayList<String>();
		for (String privilege : privileges) {
			if (privilege.contains("viewBasicInfo")) {
				readOnly.add(privilege);
			}
		}
		// The admin role must carry exactly the expected privileges in any order, the no-access
		// role none, and the read-only role only those containing viewBasicInfo, in the same
		// order.
		assertEquals(privileges.size(), roles.get(InstallationConstants.OPENE_ADMIN_USER).size());
		assertTrue(roles.get(InstallationConstants.OPENE_ADMIN_USER).containsAll(privileges));
		assertEquals(List.of(), roles.get(InstallationConstants.OPENE_NOACCESS_USER));
		assertEquals(readOnly, roles.get(InstallationConstants.OPENE_READONLY_USER));
	}

	@Test
	void unregisterRemovesTheExtensionOnce() throws Exception {
		register(address, "com.norrofen.unregister", "1.0.0");
		assertEquals(List.of("true"), run("unregister", address, USER, PASSWORD, "com.norrofen.unregister"));
		assertNull(vcenter.findExtension(null, "com.norrofen.unregister"));
		assertEquals(List.of("false"), run("unregister", address, USER, PASSWORD, "com.norrofen.unregister"));
	}

	@Test
	void statusShowsTheIdPrivilegesAndVersion() throws Exception {
		register(address, "com.norrofen.status", "3.0.0");
		assertEquals(List.of(vcenter.instanceUuid, "true", "3.0.0"),
				run("status", address, USER, PASSWORD, "com.norrofen.status"));

		// This server lacks Authorization.ModifyRoles and never saw the extension, so status
		// prints false and not registered; start runs while the argument list is built, before
		// run.
		VCenterStandIn lacking = new VCenterStandIn(USER, PASSWORD, "Extension.Register", "Extension.Unregister");
		assertEquals(List.of(lacking.instanceUuid, "false", "not registered"),
				run("status", start(lacking), USER, PASSWORD, "com.norrofen.status"));
	}

	@Test
	void bytes2StringGivesTwoHexDigitsABye() {
		// -1 is 0xff and 10 is 0x0a, so each byte becomes two lowercase hex digits, padded with a
		// leading zero.
		assertEquals("ff0a", PluginRegistration.bytes2String(new byte[] { -1, 10 }));
	}
}
