// Stand-in for Cling's org.fourthline.cling.model.action.ActionInvocation (Cling is not a library of this build).
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

/**
 * One call of a renderer action on a service of type S.
 */
public class ActionInvocation<S extends Service<?, ?>> {
}
