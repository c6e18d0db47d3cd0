package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelableDialogFragment extends DialogFragment {
    public Dialog dialog;
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;

    /**
     * With no listener set, cancelling does nothing here.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener listener = this.cancelListener;
        if (listener != null) {
            listener.onCancel(dialogInterface);
        }
    }

    /**
     * A preset dialog wins. Otherwise showing is turned off, and one empty AlertDialog is built on
     * the first call and reused after. This needs an attached activity.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        if (this.dialog == null) {
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                Checks.checkNotNull(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            return this.alertDialog;
        }
        return this.dialog;
    }
}
