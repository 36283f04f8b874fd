// Stand-in: Material MaterialAlertDialogBuilder.
package b.b.b.b.t;

import android.app.AlertDialog;
import android.content.*;

public class b_2 extends AlertDialog.Builder {
	public b_2(Context context) {
		super(context);
	}

	public b_2 a_7(CharSequence message) {
		setMessage(message);
		return this;
	}

	public b_2 a_8(int text, DialogInterface.OnClickListener listener) {
		setPositiveButton(text, listener);
		return this;
	}

	public b_2 b_5(int title) {
		setTitle(title);
		return this;
	}

	public b_2 a_12(CharSequence[] items, boolean[] checked, DialogInterface.OnMultiChoiceClickListener listener) {
		setMultiChoiceItems(items, checked, listener);
		return this;
	}

	public b_2 a_10(DialogInterface.OnCancelListener listener) {
		setOnCancelListener(listener);
		return this;
	}

	public AlertDialog a() {
		return create();
	}

	public AlertDialog c() {
		return show();
	}
}
