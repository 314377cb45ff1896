package callback;

import s8.e_2;
import z8.n_2;

/**
 * Answer to one command sent to the cast renderer. Answers arrive on the main thread.
 */
public interface ControlCallback {

    /** The renderer carried out the command. */
    void onSuccess(e_2<? extends n_2<?, ?>> task);

    /** The renderer refused the command or could not be reached; code and message say why. */
    void onFailure(e_2<? extends n_2<?, ?>> task, int code, String msg);

    /** The renderer sent back data (getPositionInfo: a PositionInfo). */
    void onReceived(e_2<? extends n_2<?, ?>> task, Object... extra);
}
