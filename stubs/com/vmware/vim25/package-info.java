// Stands in for the vSphere SDK binding's package settings: fields bind, so list getters need no setters.
@XmlAccessorType(XmlAccessType.FIELD)
package com.vmware.vim25;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
