package callback;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/**
 * Answer to one command sent to the cast renderer. Answers arrive on the main thread.
 */
public interface ControlCallback {

    /** The renderer carried out the command. */
    void onSuccess(ActionInvocation<? extends Service<?, ?>> task);

    /** The renderer refused the command or could not be reached; code and message say why. */
    void onFailure(ActionInvocation<? extends Service<?, ?>> task, int code, String msg);

    /** The renderer sent back data (getPositionInfo: a PositionInfo). */
    void onReceived(ActionInvocation<? extends Service<?, ?>> task, Object... extra);
}
