// Stand-in for Cling's org.fourthline.cling.model.meta.Service (Cling is not a library of this build).
package org.fourthline.cling.model.meta;

/**
 * A UPnP service of a device D.
 */
public class Service<D, S> {
}
