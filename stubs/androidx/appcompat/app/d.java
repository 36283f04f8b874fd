// Stand-in: AndroidX AppCompatActivity.
package androidx.appcompat.app;

public class d extends androidx.fragment.app.c {
	public a_2 l() {
		return new a_2(getActionBar());
	}
}
