/*
 * Click handler shared by a tab row and its menu icon: action 0 passes the tab at position and the
 * boxed position to the adapter's onItemClick, and any other action passes the same pair to
 * onMenuClick.
 */
package app.tabs;

import android.view.View;

import runtime.Intrinsics;

public final class TabItemClickListener implements View.OnClickListener {
    public final TabsAdapter adapter;
    public final int action;
    public final int position;

    /**
     * position is fixed when the listener is built during binding, and the tab is looked up from
     * the adapter's list only when the click happens.
     */
    public TabItemClickListener(TabsAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                TabsAdapter tabsAdapter = this.adapter;
                int itemPosition = this.position;
                Intrinsics.checkNotNullParameter(tabsAdapter, "this$0");
                // get throws IndexOutOfBoundsException if the list has shrunk below position since
                // binding.
                Object obj = tabsAdapter.tabs.get(itemPosition);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                tabsAdapter.onItemClick.invoke(obj, Integer.valueOf(itemPosition));
                return;
            }
            default: {
                TabsAdapter tabsAdapter2 = this.adapter;
                int itemPosition2 = this.position;
                Intrinsics.checkNotNullParameter(tabsAdapter2, "this$0");
                Object obj2 = tabsAdapter2.tabs.get(itemPosition2);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                tabsAdapter2.onMenuClick.invoke(obj2, Integer.valueOf(itemPosition2));
            }
        }
    }
}
