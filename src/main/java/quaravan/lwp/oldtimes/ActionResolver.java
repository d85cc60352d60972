/*
 * Declares five platform callbacks, taking a URI, alert title, message and button text, or toast
 * text with a duration.
 */
package quaravan.lwp.oldtimes;

public interface ActionResolver {
	public void showMenu();
	public void openUri(String uri);
	public void showAlertBox(String alertBoxTitle, String alertBoxMessage, String alertBoxButtonText);
	public void showToast(CharSequence charSequence, int duration);
	public void showMyList();
}
