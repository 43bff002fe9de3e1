/*
 * Observer that turns a business info result into a message for the jump action's handler. The
 * message has what set to 1, obj set to the loaded object and arg2 set to 1 on success or 0 on
 * failure. When the handler is null, the result is dropped.
 */
package unnamed;

import android.os.Message;

import com.torvidor.activity.QQYPJumpAction;
import com.torvidor.app.TorvidorObserver;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class JumpActionObserver extends TorvidorObserver
{

    final QQYPJumpAction action;

    private JumpActionObserver(QQYPJumpAction jumpAction)
    {
        super();
        action = jumpAction;
    }

    public JumpActionObserver(QQYPJumpAction jumpAction, ConstructorTag constructortag)
    {
        this(jumpAction);
    }

    @Override
    public void onBusinessInfoLoaded(boolean flag, Object obj)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOf9Sqo1EhBklGTZMM6vzvixLiW7BDvsJF4tSF3rJ11fLAsOmaslZjff5xkSjPpeaX0pm3HaApCFPuHyrUmrRKWEs6bF0vuRNrehoDXaA2194=");
        if (action.handler != null)
        {
            Message message = action.handler.obtainMessage(1);
            message.obj = obj;
            // Message has no boolean field, so the flag is encoded as an int.
            message.arg2 = flag ? 1 : 0;
            action.handler.sendMessage(message);
        }
    }
}
