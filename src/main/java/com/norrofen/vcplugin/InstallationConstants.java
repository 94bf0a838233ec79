/*
 * Holds the string constants used for plugin registration and server lookups: URL prefix and
 * paths, plugin description fields, server object and property names, role names, property file
 * names and the provisioning task keys. The class has only static final fields and a private
 * constructor, so it is never instantiated and callers read the fields directly. All values are
 * compile-time constants, so the compiler copies them into the classes that use them, and a change
 * here needs those classes recompiled.
 */
package com.norrofen.vcplugin;

public final class InstallationConstants {
   // private constructor
   private InstallationConstants() {
   }

   // Static plugin infos
   public static final String PLUGIN_TYPE = "vsphere-client-remote";

   // Static HTTPS infos
   public static final String HTTPS = "https://";
   /**
    * Both paths begin with a slash and end without one, while HTTPS ends in a slash after the
    * scheme.
    */
   public static final String VIM_SERVICE = "/sdk/vimService";
   public static final String PLUGIN_JSON = "/api/plugin.json";

   // Static plugin infos
   public static final String SERVER_TYPE = "HTTPS";
   public static final String PLUGIN_DESCRIPTION = "Open-E JovainDSS Remote Plugin";
   public static final String PLUGIN_SUMMARY = "This is an HTML client Remote PLugin";
   public static final String STORAGE_COMPANY = "Open-E JovainDSS";
   
   public static final String PLUGIN_THUMBPRINT = "55:5d:b1:0d:e0:33:3e:10:ab:1e:f4:86:62:61:f0:7f:93:fe:f6:9b";

   // Static server information
   public static final String SERVICE_INSTANCE = "ServiceInstance";
   public static final String SSL = "SSL";
   public static final String SESSION_MANAGER = "SessionManager";
   public static final String CURRENT_SESSION = "currentSession";
   public static final String SESSION_LIST = "sessionList";
   public static final String AUTHORIZATION_MANAGER = "AuthorizationManager";
   public static final String ROLE_LIST = "roleList";
   
   //Open-E Admin role information
   public static final String OPENE_ADMIN_USER = "Open-E Admin";
   public static final String OPENE_READONLY_USER = "Open-E ReadOnly";
   public static final String OPENE_NOACCESS_USER = "Open-E noAccess";

   // Static extension information
   public static final String EXTENSION = "extension";
   public static final String OPENE_LOCAL = "en";

   public static final String PRIVILEGE = "privilege";
   public static final String VIEW_BASIC_INFO = "viewBasicInfo";

   /**
    * Bare file names with no directory part.
    */
   public static final String PRIVILEGE_PROPERTIES_FILE = "privileges.properties";

   public static final String OPENE_PRIVILEGDE_PROPERTIES_FILE = "OpenePrivilegde.properties";
   public static final String ADMIN_PRIVILEGDE_PROPERTIES_FILE = "vCenterActionPrivileges.properties";
   public static final String ADMIN_PRIVILEGE = "AdminPrivilege";
   /**
    * Despite the name, this is a single comma, which has no special meaning in a regular
    * expression, so splitting on it as a pattern or as plain text gives the same pieces.
    */
   public static final String COMMA_REGEX  = ",";
   public static final String START_WITH_OPENE  = "opene";
   
   //Storage Provisioning constants
   public static final String STORAGE_PROVISIONING_TASK = "STORAGE_PROVISIONING_TASK";
   /**
    * The CATEGORY and LABEL keys are the task key followed by a dot and a suffix, and each _VALUE
    * constant is the text paired with the key just above it.
    */
   public static final String STORAGE_PROVISIONING_TASK_CATEGORY = "STORAGE_PROVISIONING_TASK.category";
   public static final String STORAGE_PROVISIONING_TASK_CATEGORY_VALUE = "info";
   public static final String STORAGE_PROVISIONING_TASK_LABEL = "STORAGE_PROVISIONING_TASK.label";
   public static final String STORAGE_PROVISIONING_TASK_LABEL_VALUE = "Create Open-E Datastore";
}
