// Stands in for material's NavigationView: a scrolling list of its menu's items (menu from app:menu
// or inflateMenu, optional app:headerLayout on top); tapping an item tells the item-selected
// listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends FrameLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final LinearLayout list;
    private final Menu menu;
    private int headerCount;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        menu = new PopupMenu(context, this).getMenu();
        // app:headerLayout is read by name, whatever namespace the resource compiler gave it; the
        // menu is any attribute naming a menu resource (app:menu, or android:tag where no attr is
        // declared for app:menu).
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int res = attrs.getAttributeResourceValue(i, 0);
            if (res == 0) continue;
            if ("headerLayout".equals(attrs.getAttributeName(i))) inflateHeaderView(res);
            else if ("menu".equals(getResources().getResourceTypeName(res))) inflateMenu(res);
        }
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
        showItems();
    }

    public View inflateHeaderView(int resId) {
        View header = LayoutInflater.from(getContext()).inflate(resId, list, false);
        list.addView(header, headerCount++);
        return header;
    }

    public Menu getMenu() {
        // Changes made through this menu show only after the next inflateMenu here, while
        // material's view redraws on every change.
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener l) {
        listener = l;
    }

    private void showItems() {
        list.removeViews(headerCount, list.getChildCount() - headerCount);
        addItems(menu);
    }

    private void addItems(Menu items) {
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            if (!item.isVisible()) continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextColor(Color.BLACK);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight((int) (48 * density));
            row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            row.setCompoundDrawablePadding((int) (32 * density));
            Drawable icon = item.getIcon();
            if (icon != null) {
                int size = (int) (24 * density);
                icon.setBounds(0, 0, size, size);
                row.setCompoundDrawablesRelative(icon, null, null, null);
            }
            if (item.hasSubMenu()) {
                row.setAlpha(0.6f);
                list.addView(row);
                addItems(item.getSubMenu());
                continue;
            }
            row.setEnabled(item.isEnabled());
            // The listener's result is ignored and no item becomes checked, while material marks a
            // checkable item checked when the listener returns true.
            row.setOnClickListener(v -> {
                if (listener != null) listener.onNavigationItemSelected(item);
            });
            list.addView(row);
        }
    }
}
