// Stand-in for Cling's action invocation (org.fourthline.cling.model.action.ActionInvocation<S extends Service>),
// under the obfuscated name s8.e_2 that callback.ControlCallback names.
package s8;

import z8.n_2;

/**
 * One call of a renderer action on a service of type S.
 */
public class e_2<S extends n_2<?, ?>> {
}
