package com.alteto.steward.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Source of item views for a wheel picker. Both getItem and getEmptyItem may return null, so
 * callers must check the result, and registered observers are told when the data changes.
 */
public interface WheelViewAdapter
{
    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a view for item
     * 
     * @param index the item index
     * @param convertView
     * @param parent the parent view
     * @return the item view or null
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets a view for empty item
     * @param convertView
     * @param parent the parent view
     * @return the item view or null
     */
    View getEmptyItem(View convertView, ViewGroup parent);
    
    /**
     * Register an observer that is called when changes happen to the data used by this adapter
     * 
     * @param observer the object that gets notifications
     */
    void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}
     * 
     * @param observer the object to unregister
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
