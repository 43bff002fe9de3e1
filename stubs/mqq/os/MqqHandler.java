// Stand-in for the host app's MqqHandler: the host's Handler.
package mqq.os;

import android.os.Handler;
import android.os.Looper;

public class MqqHandler extends Handler {

    public MqqHandler(Looper looper) {
        super(looper);
    }

    public MqqHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
