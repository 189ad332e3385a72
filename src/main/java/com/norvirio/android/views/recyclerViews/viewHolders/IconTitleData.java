/*
 * Holds one list row made of a fixed id, an optional drawable resource, an optional icon URL and a
 * title, plus an optional styled title. Every field except the id can be changed after
 * construction. Diffing and the identifier string are delegated to DiffableItem's default
 * implementations, so change detection follows that library's rules rather than any logic here.
 */
package com.norvirio.android.views.recyclerViews.viewHolders;

import android.text.SpannableString;

import com.lorravo.androcket_core.diff.DiffableItem;

import org.json.JSONObject;

public final class IconTitleData implements DiffableItem {
    /**
     * The only immutable field, and the value getId reports as the row's identity.
     */
    private final long id;
    /**
     * Boxed so that null can mean no resource icon.
     */
    private Integer icon;
    private String iconURL;
    private String title;
    /**
     * When non-null, it replaces title on screen in IconTitleVH.bind.
     */
    private SpannableString spannedTitle;
    @Override
    public long getId() { return id; }
    public Integer getIcon() { return icon; }
    public void setIcon(Integer icon) { this.icon = icon; }
    public String getIconURL() { return iconURL; }
    public void setIconURL(String iconURL) { this.iconURL = iconURL; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public SpannableString getSpannedTitle() { return spannedTitle; }
    public void setSpannedTitle(SpannableString spannedTitle) { this.spannedTitle = spannedTitle; }

    public IconTitleData(long id, Integer icon, String iconURL, String title, SpannableString spannedTitle) {
        this.id = id;
        this.icon = icon;
        this.iconURL = iconURL;
        this.title = title;
        this.spannedTitle = spannedTitle;
    }

    @Override
    public JSONObject diff(Object newItem) {
        // Passes this object to the interface's default diff, which compares it against newItem.
        return DiffableItem.DefaultImpls.diff(this, newItem);
    }

    @Override
    public String getIdentifier() {
        return DiffableItem.DefaultImpls.getIdentifier(this);
    }
}
