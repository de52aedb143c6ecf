/*
 * Moves the upload fragment's page counter forward by one, then calls loadPage, which puts that
 * counter into its request URL.
 */
package app.reward.ui;

public class LoadMoreRunnable implements Runnable {
	public final UploadScrollListener scrollListener;

	public LoadMoreRunnable(UploadScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public void run() {
		MyUploadFragment.setPage(scrollListener.owner, MyUploadFragment.getPage(scrollListener.owner) + 1);
		scrollListener.owner.loadPage();
	}
}
