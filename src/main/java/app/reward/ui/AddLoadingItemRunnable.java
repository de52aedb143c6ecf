/*
 * Tells the category fragment's adapter that the last entry of its item list was just inserted,
 * refreshing only that row.
 */
package app.reward.ui;

public class AddLoadingItemRunnable implements Runnable {
	public final VideoScrollListener holder;

	public AddLoadingItemRunnable(VideoScrollListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		CategoryFragment.getAdapter(holder.fragment).notifyItemInserted(CategoryFragment.getItems(holder.fragment).size() - 1);
	}
}
