// Stand-in for Cling's service (org.fourthline.cling.model.meta.Service<D, S>), under the obfuscated
// name z8.n_2 that callback.ControlCallback names.
package z8;

/**
 * A UPnP service of a device D.
 */
public class n_2<D, S> {
}
