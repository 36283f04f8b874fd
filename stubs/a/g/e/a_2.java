// Stand-in: AndroidX ContextCompat.
package a.g.e;

public class a_2 {
	public static int a(android.content.Context context, String permission) {
		return context.checkSelfPermission(permission);
	}
}
