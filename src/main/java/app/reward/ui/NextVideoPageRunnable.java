/*
 * Runs one paging step for CategoryFragment. It removes the trailing row and tells the adapter,
 * raises the page number by one, and starts loadData for that page. It reaches the fragment only
 * through the VideoScrollListener that created it.
 */
package app.reward.ui;

/**
 * Drops the trailing item from CategoryFragment's list, then asks for the next page.
 */
public class NextVideoPageRunnable implements Runnable {
	public final VideoScrollListener holder;

	public NextVideoPageRunnable(VideoScrollListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		// The list must not be empty here, or remove is called with index -1.
		CategoryFragment.getItems(holder.fragment).remove(CategoryFragment.getItems(holder.fragment).size() - 1);
		// After the removal, size() equals the removed item's old index.
		CategoryFragment.getAdapter(holder.fragment).notifyItemRemoved(CategoryFragment.getItems(holder.fragment).size());
		CategoryFragment.getAdapter(holder.fragment).notifyDataSetChanged();
		// The page is raised before loadData runs, so loadData can read the new page. For example,
		// a page of 1 becomes 2.
		CategoryFragment.setPage(holder.fragment, CategoryFragment.getPage(holder.fragment) + 1);
		holder.fragment.loadData();
		// hasMore is cleared only after loadData has been called.
		CategoryFragment.setHasMore(holder.fragment, Boolean.valueOf(false));
	}
}
