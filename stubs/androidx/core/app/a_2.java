// Stand-in: AndroidX ActivityCompat.
package androidx.core.app;

public class a_2 {
	public static void a(android.app.Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
