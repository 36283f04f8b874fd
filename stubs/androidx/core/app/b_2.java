// Stand-in: AndroidX ActivityOptionsCompat; scene transitions are not run.
package androidx.core.app;

public class b_2 {
	public static b_2 a(android.app.Activity activity, android.view.View view, String name) {
		return new b_2();
	}
}
