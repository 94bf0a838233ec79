/*
 * Holds string constants for the storage-array side: the same plugin, HTTPS and server property
 * names as InstallationConstants, plus task keys and display labels for provisioning, snapshot
 * creation, snapshot rollback and datastore cloning. Every field is a static final compile-time
 * constant, and the private constructor at the end of the class keeps it from being instantiated.
 * The shared values are declared again here rather than read from InstallationConstants, so
 * editing one class leaves the other unchanged.
 */
package com.norrofen.vcplugin;

public final class StorageArrayConstants {

   // Static plugin infos
   public static final String PLUGIN_TYPE = "vsphere-client-remote";

   // Static HTTPS infos
   public static final String HTTPS = "https://";
   /**
    * Same path strings as in InstallationConstants, each starting with a slash.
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
   
   //Storage Provisioning constants
   public static final String STORAGE_PROVISIONING_TASK = "STORAGE_PROVISIONING_TASK";
   /**
    * Each key here is the task name plus a dot and a suffix, so renaming a task also means
    * changing its derived keys.
    */
   public static final String STORAGE_PROVISIONING_TASK_CATEGORY = "STORAGE_PROVISIONING_TASK.category";
   public static final String STORAGE_PROVISIONING_TASK_CATEGORY_VALUE = "info";
   public static final String STORAGE_PROVISIONING_TASK_LABEL = "STORAGE_PROVISIONING_TASK.label";
   public static final String STORAGE_PROVISIONING_TASK_LABEL_VALUE = "Create Open-E Datastore";
   
 //Create Snapshot constants
   public static final String CREATE_SNAPSHOT_TASK = "CREATE_SNAPSHOT_TASK";
   /**
    * Unlike the provisioning task, the snapshot and clone tasks have only a .label key and value,
    * with no .category pair.
    */
   public static final String CREATE_SNAPSHOT_LABEL = "CREATE_SNAPSHOT_TASK.label";
   public static final String CREATE_SNAPSHOT_TASK_LABEL_VALUE = "Create Open-E Snapshot";
   
 //Rollback snapshot  constants
   public static final String ROLLBACK_SNAPSHOT_TASK = "ROLLBACK_SNAPSHOT_TASK";
   /**
    * The constant name drops TASK, but its value still uses the full task name followed by .label.
    */
   public static final String ROLLBACK_SNAPSHOT_LABEL = "ROLLBACK_SNAPSHOT_TASK.label";
   public static final String ROLLBACK_SNAPSHOT_TASK_LABEL_VALUE = "Rollback Open-E Snapshot";
   
   //Clone Datastore constants
   public static final String CLONE_DATASTORE_TASK = "CLONE_DATASTORE_TASK";
   public static final String CLONE_DATASTORE_LABEL = "CLONE_DATASTORE_TASK.label";
   /**
    * Display text paired with CLONE_DATASTORE_LABEL above.
    */
   public static final String CLONE_DATASTORE_TASK_LABEL_VALUE = "Clone Open-E Datastore";
   
   // private constructor
   private StorageArrayConstants() {
   }
}
