// Stand-in: the app store; always unpaid.
package device;

public class AppStore {
	public static boolean isPurchased(android.content.Context context, String item) {
		return false;
	}

	public static boolean purchase(android.content.Context context, String item) {
		return false;
	}
}
