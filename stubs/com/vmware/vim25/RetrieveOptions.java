// Stands in for the vSphere SDK type of this name: the options of a property read.
package com.vmware.vim25;

public class RetrieveOptions {
}
